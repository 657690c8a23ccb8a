/*
 * Stand-in for the billing service's result of a call (see ResponseService).
 */
package unnamed;

public class ApiError {
    private final int response;
    private final String message;

    public ApiError(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == ResponseService.RESULT_OK;
    }

    @Override
    public String toString() {
        return message + " (" + response + ")";
    }
}
