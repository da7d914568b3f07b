// Stand-in for the wheel view's IPickerViewData (com.contrarywind.interfaces): an option that gives its own text to a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
