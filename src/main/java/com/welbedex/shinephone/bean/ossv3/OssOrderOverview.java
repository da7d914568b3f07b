/*
 * Holds six int counters named toBeAllocated, toBeReceived, inService, waitForVisit, completed and
 * complete, plus one OssKForGDMainBean.WorkOrder object. The counters are ints, so a value never
 * set reads as 0 rather than null, and a real zero can't be told apart from a missing one.
 */
package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.OssKForGDMainBean;

public class OssOrderOverview {

    /**
     * toBeAllocated : 1
     * toBeReceived : 1
     * inService : 1
     * waitForVisit : 1
     * completed : 1
     * complete : 17
     */

    private int toBeAllocated;
    private int toBeReceived;
    private int inService;
    private int waitForVisit;
    /**
     * completed and complete are two independent fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private int completed;
    private int complete;
    /**
     * Held by reference and null until setWorkOrder is called, so callers check it before reading
     * nested values.
     */
    private OssKForGDMainBean.WorkOrder workOrder;

    public int getToBeAllocated() {
        return toBeAllocated;
    }

    public void setToBeAllocated(int toBeAllocated) {
        this.toBeAllocated = toBeAllocated;
    }

    public int getToBeReceived() {
        return toBeReceived;
    }

    public void setToBeReceived(int toBeReceived) {
        this.toBeReceived = toBeReceived;
    }

    public int getInService() {
        return inService;
    }

    public void setInService(int inService) {
        this.inService = inService;
    }

    public int getWaitForVisit() {
        return waitForVisit;
    }

    public void setWaitForVisit(int waitForVisit) {
        this.waitForVisit = waitForVisit;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public OssKForGDMainBean.WorkOrder getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(OssKForGDMainBean.WorkOrder workOrder) {
        this.workOrder = workOrder;
    }
}
