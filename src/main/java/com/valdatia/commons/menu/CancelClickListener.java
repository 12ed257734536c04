/*
 * Dialog button handler whose click just cancels the dialog it was pressed in.
 */
package com.valdatia.commons.menu;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener owner;

    CancelClickListener(MenuClickListener menuclicklistener) {
        owner = menuclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int which) {
        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialoginterface.cancel();
    }
}
