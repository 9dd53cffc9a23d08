// Stand-in for Play Core in-app update (com.google.android.play:core), which no registry here
// serves; the update service is the Play Store, which this machine can't have. It answers "no
// update": the update info says UPDATE_NOT_AVAILABLE and no install state ever changes.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
