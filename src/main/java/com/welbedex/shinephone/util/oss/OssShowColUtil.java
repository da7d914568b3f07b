/*
 * Holds one shared, mutable OssShowColBean, created when the class loads.
 */
package com.welbedex.shinephone.util.oss;

import com.welbedex.shinephone.bean.ossv3.OssShowColBean;

public class OssShowColUtil {

    public static OssShowColBean ossShowCol = new OssShowColBean();

}
