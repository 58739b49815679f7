// Stand-in for the Facebook SDK's LoginManager (m). The sign-in result is turned into a callback
// by m$1; the manager itself holds nothing here.
package com.facebook.login;

public class m {
}
