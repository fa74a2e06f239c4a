// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
