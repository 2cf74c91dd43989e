/*
 * Callback that passes a tapped list position and a type code to the list's owner.
 */
package com.example.udaochengpeiche.interfaces;

public interface OnItem {
    void onitemclick(int position, int type);
}
