/*
 * Holds one process-wide list of dialogs. addManager appends to it and removeDialog takes one
 * entry out.
 */
package com.sy.sdk.ui.manager;

import android.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of the SDK's open dialogs.
 */
public class DialogManager {

    private static final DialogManager instance = new DialogManager();

    private final List<DialogFragment> dialogs = new ArrayList<>();

    public static DialogManager getInstance() {
        return instance;
    }

    public void addManager(DialogFragment dialog) {
        dialogs.add(dialog);
    }

    public void removeDialog(DialogFragment dialog) {
        // List.remove drops only the first equal entry, so a dialog added twice is still listed
        // once.
        dialogs.remove(dialog);
    }
}
