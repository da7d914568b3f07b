// Stand-in for CircleDialog's OnInputClickListener (com.mylhyl.circledialog.view.listener): the input dialog's button, given the text typed.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
