package org.alvolor.express.Interfaces;

/**
 * Callback that receives the name of the newly chosen default keyboard.
 */
public interface DefaultKeyboardSelected {

    /**
     * Keyboard selected
     *
     * @param keyboardName
     *            the name of the keyboard
     */
    public void defaultKeyboardChanged(String keyboardName);
}
