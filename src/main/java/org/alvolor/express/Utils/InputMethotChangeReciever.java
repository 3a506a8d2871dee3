package org.alvolor.express.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.alvolor.express.Interfaces.DefaultKeyboardSelected;

public class InputMethotChangeReciever extends BroadcastReceiver {

    DefaultKeyboardSelected defaultKeyboardSelected;

    // The listener is handed in: the Context given to onReceive need not be the one that
    // registered this receiver.
    public InputMethotChangeReciever(DefaultKeyboardSelected defaultKeyboardSelected) {
        this.defaultKeyboardSelected = defaultKeyboardSelected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action =intent.getAction();
        if (action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
            String defaultKeyboardName =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            // Matches on a substring of the default input method id, not on the full id.
            if (defaultKeyboardName.contains("TranslateExpress")) {
                  //Your keyboard is set as a default.
                defaultKeyboardSelected.defaultKeyboardChanged("changed");
            }
        }

    }

}
