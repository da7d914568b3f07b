// Stand-in for CircleDialog's ConfigInput (com.mylhyl.circledialog.callback): lets a caller change the input field's parameters.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {
    void onConfig(InputParams params);
}
