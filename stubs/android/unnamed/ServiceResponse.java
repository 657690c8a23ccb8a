/*
 * Stand-in for the billing service's inventory: the products this user bought (see ResponseService).
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ServiceResponse {
    private final Set<String> purchases;

    public ServiceResponse(Set<String> purchases) {
        this.purchases = new HashSet<>(purchases);
    }

    public boolean hasPurchase(String productId) {
        return purchases.contains(productId);
    }
}
