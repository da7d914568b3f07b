/*
 * Holds the name of one scene panel key as a string.
 */
package com.selrator.clib;

//一个按键
public class CpScenePanelKey {
    public String name;
}
