// Stand-in for the IabHelper sample's billing.IabResult: the Play billing service this
// util.IabHelper stand-in would talk to is a store service this machine can't have.
package billing;

public class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // Kept as given; the sample appends a description of the response to it.
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
