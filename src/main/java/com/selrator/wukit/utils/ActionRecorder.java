/*
 * Declares an empty public class with no fields or methods.
 */
package com.selrator.wukit.utils;

public class ActionRecorder {

}
