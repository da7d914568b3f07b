/*
 * Pairs one province name with the array of its city names; there is no logic or validation.
 */
package com.selrator.clib;

public class EnvProvinceInfo
{
    public String provinceName;
    public String[] cityArray;
}
