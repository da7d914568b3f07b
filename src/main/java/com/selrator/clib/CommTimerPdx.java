/*
 * Empty serializable base type for CommTimerExtPdx payloads.
 */
package com.selrator.clib;

import java.io.Serializable;

public abstract class CommTimerPdx implements Serializable {

}
