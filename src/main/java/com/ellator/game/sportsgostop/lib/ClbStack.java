/*
 * A fixed-capacity last-in-first-out stack over an Object array, where topIndex is -1 when empty.
 */
package com.ellator.game.sportsgostop.lib;

public class ClbStack {

    public ClbStack(int maxNum) {
        this.itemMaxNum = maxNum;
        this.topIndex = -1;
        this.items = new Object[maxNum];
    }

    public int itemMaxNum;
    public int topIndex;
    public Object[] items;

    /**
     * A push onto a full stack is silently dropped.
     */
    public void Push(Object item) {
        if (this.topIndex + 1 == this.itemMaxNum) return;
        this.items[++this.topIndex] = item;
    }

    /**
     * Returns null when empty; the popped slot keeps its reference until it is overwritten.
     */
    public Object Pop() {
        if (this.topIndex < 0) return null;
        return this.items[this.topIndex--];
    }

    public Object Peek() {
        if (this.topIndex < 0) return null;
        return this.items[this.topIndex];
    }

    /**
     * Counts from the bottom, so 0 is the oldest item; an index above the top returns null.
     */
    public Object PeekIndex(int idx) {
        if (idx > this.topIndex) return null;
        return this.items[idx];
    }

    public int GetCount() {
        return this.topIndex + 1;
    }

    public boolean Empty() {
        if (this.topIndex < 0) return true;
        return false;
    }

    public boolean Full() {
        if (this.topIndex + 1 == this.itemMaxNum) return true;
        return false;
    }
}
