/*
 * Base fragment for dialogs. Once its view exists, a click on the root view dismisses the dialog,
 * and a Handler and a progress dialog are created for subclasses to use. The handler and
 * progress-dialog getters return null until onViewCreated has run, and the show and cancel helpers
 * throw before then.
 */
package com.elvavex.android.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseDialogFragment extends DialogFragment {

    private Handler mHandler;

    private BaseProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // new Handler() binds to the looper of the calling thread, which is the thread running the
        // fragment lifecycle.
        mHandler = new Handler();
        mProgressDialog = new BaseProgressDialog(getActivity());
    }

    /**
     * Looks up a child of this fragment's view. It throws NullPointerException when getView() is
     * null, either before a view exists or after it is destroyed.
     */
    final protected View findViewById(int res) {
        if (getView() == null) {
            throw new NullPointerException("View have not init!");
        } else {
            return getView().findViewById(res);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    final public Handler getHandler() {
        return mHandler;
    }

    final public BaseProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    final public void showProgressDialog() {
        mProgressDialog.show();
    }

    final public void cancelProgressDialog() {
        mProgressDialog.cancel();
    }
}
