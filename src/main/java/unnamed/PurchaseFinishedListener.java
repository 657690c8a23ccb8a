package unnamed;

/**
 * Receives the end of a purchase: its result and, when it succeeded, the purchase.
 */
public interface PurchaseFinishedListener {
    void onPurchaseResult(ApiError apiError, PurchaseRecord purchase);
}
