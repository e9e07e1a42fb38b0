/*
 * Holds a title and a canRemove flag; canRemove defaults to true when the no-argument constructor
 * is used.
 */
package com.weldarix.tongxiangbang.service.model;

public class DemoBean {
    public DemoBean() {
    }

    /**
     * Field initializers run before this constructor body, so the canRemove argument replaces the
     * default true.
     */
    public DemoBean(String title, boolean canRemove) {
        this.title = title;
        this.canRemove = canRemove;
    }

    private String title;
    private boolean canRemove = true;

    public String getTitle() {
        return title;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
