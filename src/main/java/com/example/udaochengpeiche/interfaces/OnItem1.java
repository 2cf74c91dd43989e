/*
 * Item-tap callback that carries a position and two integer codes.
 */
package com.example.udaochengpeiche.interfaces;

public interface OnItem1 {
    void onitemclick(int position, int type, int types);


}
