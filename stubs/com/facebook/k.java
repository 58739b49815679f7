// Stand-in for the Facebook SDK's FacebookException (k): an unchecked exception with a message.
package com.facebook;

public class k extends RuntimeException {

    public k(String message) {
        super(message);
    }
}
