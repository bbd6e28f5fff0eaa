/*
 * Builds a confirmation AlertDialog around a caller-supplied view, with a Yes button that runs a
 * listener and a plain No button. Each factory method stores the view and one of two listeners in
 * static fields, and onCreateDialog reads them. A dialog therefore uses whatever the most recent
 * factory call stored, not what was passed when it was created. positiveListener is wired through
 * the builder, while confirmListener is attached by hand once the dialog is shown. The show
 * callback then colours and spaces both buttons.
 */
package app.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnolin.bigbirdaccess.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends DialogFragment
{
    /**
     * These static fields are shared by every instance. Each factory call overwrites them for all
     * dialogs, so a listener from an earlier dialog never applies to a later one.
     */
    public static View dialogView;
    public static DialogInterface.OnClickListener positiveListener;
    public static DialogInterface.OnClickListener confirmListener;

    /**
     * Sets the view and confirmListener and clears positiveListener.
     */
    public static final ConfirmDialogFragment newInstance(View dialogView, DialogInterface.OnClickListener confirmListener)
    {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();

        ConfirmDialogFragment.dialogView = dialogView;
        ConfirmDialogFragment.confirmListener = confirmListener;
        ConfirmDialogFragment.positiveListener = null;
        return dialog;
    }

    /**
     * A null listener throws before any static field changes. Because this listener goes through
     * setPositiveButton, AlertDialog dismisses the dialog after it runs.
     */
    public static final ConfirmDialogFragment newInstanceChecked(View dialogView, DialogInterface.OnClickListener positiveListener)
    {
        if (positiveListener == null)
        {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }

        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        ConfirmDialogFragment.dialogView = dialogView;
        ConfirmDialogFragment.positiveListener = positiveListener;
        ConfirmDialogFragment.confirmListener = null;
        return dialog;
    }

    @Override
    public void onDestroyView()
    {
        // The static fields are left alone here, so the last view and listeners stay referenced
        // after the dialog is gone.
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The static fields are read when the dialog is built, including when the framework
        // recreates it. So a factory call made in between changes what a recreated dialog shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setView(dialogView);

        // Only the newInstanceChecked path gets a builder-managed Yes button. The newInstance path
        // has none configured here, and the show callback sets up its Yes button instead.
        if (positiveListener != null)
            builder.setPositiveButton("Yes", positiveListener);

        // No listener is needed, because AlertDialog dismisses itself on a button click.
        builder.setNegativeButton("No", null);

        AlertDialog dialog = builder.create();
        // Buttons only exist once the dialog is shown, so they are styled here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public final void onShow(DialogInterface shownDialog)
            {
                // -2 is LayoutParams.WRAP_CONTENT. The 20-pixel left margin spaces the buttons
                // apart, and the same params object is given to both buttons.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.setMargins(20, 0, 0, 0);
                Number colorPrimary = null;
                Context primaryContext = getContext();
                int colorValue;
                Object color;
                // The same lookup runs three times, once per color. On API 23 and later it uses
                // ContextCompat.getColor; below that it uses Resources.getColor. A null context leaves the color
                // null, and the styling step that uses it below is skipped.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (primaryContext == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = ContextCompat.getColor(primaryContext, R.color.colorPrimaryDark);
                        color = (colorValue);
                    }
                }
                else if (primaryContext == null)
                {
                    color = (Number)null;
                }
                else
                {
                    Resources primaryResources = primaryContext.getResources();
                    if (primaryResources == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = primaryResources.getColor(R.color.colorPrimaryDark);
                        color = (colorValue);
                    }
                }

                colorPrimary = (Number)color;
                Number colorGrey = null;
                Context greyContext = getContext();
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (greyContext == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = ContextCompat.getColor(greyContext, R.color.Grey300);
                        color = (colorValue);
                    }
                }
                else if (greyContext == null)
                {
                    color = (Number)null;
                }
                else
                {
                    Resources greyResources = greyContext.getResources();
                    if (greyResources == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = greyResources.getColor(R.color.Grey300);
                        color = (colorValue);
                    }
                }

                colorGrey = (Number)color;
                Number textColor = null;
                Context textContext = getContext();
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (textContext == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = ContextCompat.getColor(textContext, R.color.White);
                        color = (colorValue);
                    }
                }
                else if (textContext == null)
                {
                    color = (Number)null;
                }
                else
                {
                    Resources textResources = textContext.getResources();
                    if (textResources == null)
                    {
                        color = (Number)null;
                    }
                    else
                    {
                        colorValue = textResources.getColor(R.color.White);
                        color = (colorValue);
                    }
                }

                textColor = (Number)color;
                Button button;
                // Replacing the button's own click listener bypasses AlertDialog's handling, so a
                // click leaves the dialog open until confirmListener closes it. The listener
                // receives 0 as the button argument.
                if (confirmListener != null)
                {
                    Button confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View.OnClickListener confirmClick = new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(View it)
                        {
                            DialogInterface.OnClickListener listener = confirmListener;
                            if (listener != null)
                            {
                                listener.onClick(dialog, 0);
                            }
                        }
                    };
                    confirmButton.setOnClickListener(confirmClick);
                    button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Intrinsics.checkNotNullExpressionValue(button, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
                    // This button was not set up through the builder, so it is made visible and
                    // labelled here.
                    button.setVisibility(View.VISIBLE);
                    button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Intrinsics.checkNotNullExpressionValue(button, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
                    button.setText("Yes");
                }

                if (colorPrimary != null)
                {
                    int colorPrimaryInt = (int)((Number)colorPrimary).intValue();
                    button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setBackgroundColor(colorPrimaryInt);
                }

                // White text goes on both buttons. The negative one gets it again below, after its
                // background is set.
                if (textColor != null)
                {
                    int textColorInt = ((Number)textColor).intValue();
                    button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setTextColor(textColorInt);
                    button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    button.setTextColor(textColorInt);
                }

                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Intrinsics.checkNotNullExpressionValue(positiveButton, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
                positiveButton.setLayoutParams(params);
                if (colorGrey != null)
                {
                    int colorGreyInt = ((Number)colorGrey).intValue();
                    button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    button.setBackgroundColor(colorGreyInt);
                }

                if (textColor != null)
                {
                    int negativeTextColor = ((Number)textColor).intValue();
                    button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    button.setTextColor(negativeTextColor);
                }

                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Intrinsics.checkNotNullExpressionValue(negativeButton, "dialog.getButton(AlertDialog.BUTTON_NEGATIVE)");
                negativeButton.setLayoutParams(params);
            }
        });
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        return (Dialog)dialog;
    }
}
