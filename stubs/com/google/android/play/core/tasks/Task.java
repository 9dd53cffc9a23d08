// Stand-in for Play Core in-app update (com.google.android.play:core), which no registry here
// serves; the update service is the Play Store, which this machine can't have. It answers "no
// update": the update info says UPDATE_NOT_AVAILABLE and no install state ever changes.
// A task that is already complete with its result: listeners are called when added.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
    public final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        listener.onSuccess(result);
        return this;
    }

    /**
     * The failure listener is neither kept nor called, since this task always reports success.
     */
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
