// Stand-in: the support library's AlertDialog (android.support.v7.app.AlertDialog) under its
// shortened name android.support.v7.app.c, handing on to the framework's android.app.AlertDialog.
// c.a is its Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class c extends android.app.AlertDialog {

    protected c(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        private int icon;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public a(Context context) {
            this.context = context;
        }

        /** setIcon(resId). */
        public a a(int iconId) {
            icon = iconId;
            return this;
        }

        /** setTitle(title). */
        public a a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage(message). */
        public a b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setPositiveButton(text, listener). */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNegativeButton(text, listener). */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** create(). */
        public c b() {
            // The dialog is created on the context exactly as given, which the support library's
            // builder does not do; it first resolves its alert dialog theme and applies it.
            c dialog = new c(context);
            // Icon 0 and a button without text are not shown.
            dialog.setIcon(icon);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            return dialog;
        }
    }
}
