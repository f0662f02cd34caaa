/*
 * Billing stand-in: the app names no store or billing library, so no purchase can go through here.
 * Every request answers unpaid.
 */
package billing;

import android.content.Context;

public class Store {
    public static boolean purchase(Context context, String itemId) {
        return false;
    }
}
