/*
 * Empty subclass of the Firebase instance-ID service that adds no behaviour of its own.
 */
package messenger.lite.messenger.messenger;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

}
