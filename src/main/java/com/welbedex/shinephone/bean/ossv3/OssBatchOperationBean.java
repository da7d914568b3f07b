package com.welbedex.shinephone.bean.ossv3;

/**
 * One entry of the OSS batch-operation list.
 */
public class OssBatchOperationBean {
}
