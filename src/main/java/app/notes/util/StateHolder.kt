package app.notes.util

class StateHolder {

    companion object {
        /**
         * Created on the first getInstance call and reused after that.
         */
        private var currentInstance: StateHolder? = null

        // state holder provider
        fun getInstance(): StateHolder {
            if (currentInstance == null) {
                currentInstance = StateHolder()
            }
            return currentInstance!!
        }
    }

    private var mListener: StateListener? = null

    // with this method we can register for the state change listener
    fun setListener(mListener: StateListener?) {
        // Only one listener is held. A new one replaces the previous, and null removes it.
        this.mListener = mListener
    }

    fun updateState(s: Boolean) {
        // Without a listener, the new state is dropped and getState keeps returning the old value.
        if (mListener != null) {
            // update our state
            mState = s
            notifyListener()
        }
    }

    // with this method we can notify the state change listener
    fun notifyListener() {
        // Throws if no listener is set. updateState checks for one before calling this.
        mListener!!.onStateChanged()
    }

    interface StateListener {
        fun onStateChanged()
    }


    // this is our state object
    private var mState: Boolean = false

    fun getState(): Boolean {
        return mState
    }
}
