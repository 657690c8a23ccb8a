package unnamed;

/**
 * Receives the purchases that ResponseTask queried.
 */
public interface ResponseListener {
    void onResponse(ServiceResponse serviceResponse);
}
