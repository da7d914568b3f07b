package com.selrator.wukit.clibinterface;

/**
 * Has no fields, so an instance carries no state of its own.
 */
public class ClibEplugInfo {
}
