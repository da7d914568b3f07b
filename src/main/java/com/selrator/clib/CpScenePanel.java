/*
 * Scene panel settings: flag bits, key count, one CpScenePanelKey per key and two rule counters,
 * with constants for key counts two to nine and name lengths.
 */
package com.selrator.clib;

//场景面板
public class CpScenePanel {
    public static final byte KEY_NUM_TWO = 2;
    public static final byte KEY_NUM_THREE = 3;
    public static final byte KEY_NUM_FOUR = 4;
    public static final byte KEY_NUM_FIVE = 5;
    public static final byte KEY_NUM_SIX = 6;
    public static final byte KEY_NUM_SEVEN = 7;
    public static final byte KEY_NUM_EIGHT = 8;
    public static final byte KEY_NUM_NINE = 9;
    public static final int ZH_CHAR_LEN = 3;
    public static final int NAME_MAX_LEN = 6;

    public int flag;
    public byte key_num;
    public CpScenePanelKey[] key_conf;
    public byte ice_rule_curnum; //冰箱规则当前数量
    public byte ice_rule_maxnum; //冰箱规则的最大数量
}
