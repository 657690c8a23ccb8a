/*
 * Stand-in for the billing service's record of one purchase (see ResponseService).
 */
package unnamed;

public class PurchaseRecord {
    private final String productId;

    public PurchaseRecord(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
