package org.alvolor.express.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.alvolor.express.Interfaces.DefaultKeyboardSelected;

public class InputMethotChangeReciever extends BroadcastReceiver {

    DefaultKeyboardSelected defaultKeyboardSelected;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action =intent.getAction();
        // The receiver must be registered with a Context that implements DefaultKeyboardSelected,
        // or this cast throws ClassCastException.
        defaultKeyboardSelected=(DefaultKeyboardSelected)context;
        if (action.equals("android.intent.action.INPUT_METHOD_CHANGED")) {
            String defaultKeyboardName =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            // Matches on a substring of the default input method id, not on the full id.
            if (defaultKeyboardName.contains("TranslateExpress")) {
                  //Your keyboard is set as a default.
                defaultKeyboardSelected.defaultKeyboardChanged("changed");
            }
        }

    }

}
