/*
 * Reads the inventory reply: an items array whose entries each carry categories and tax rates.
 * Jackson fills every class through its setters and skips unknown keys; fields bind by their own
 * names except taxRateResponses and isDefault, whose keys are set by annotations. CategoryResponse
 * defines equality on id and name together so it can key a hash map when items are grouped.
 * TaxRateResponse needs the explicit isDefault name because its boolean accessors would otherwise
 * map to another key.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * The merchant's inventory items, each with its categories and tax rates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InventoryResponse {

    /**
     * Null when the reply has no items key.
     */
    @JsonProperty("items")
    private List<InventoryItemResponse> inventoryItemResponseItems;

    public List<InventoryItemResponse> getInventoryItemResponseItems() {
        return inventoryItemResponseItems;
    }

    public void setInventoryItemResponseItems(List<InventoryItemResponse> inventoryItemResponseItems) {
        this.inventoryItemResponseItems = inventoryItemResponseItems;
    }

    /**
     * The price is in cents. A null category list puts the item in no category, an empty one in
     * the fallback category.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InventoryItemResponse {

        private String id;
        private String name;
        /**
         * A whole number of cents, so 1299 stands for 12.99 and no rounding happens on read.
         */
        private long price;
        private String priceType;
        private int stockCount;
        private String alternateName;
        private String productCode;
        private String sku;
        /**
         * Null, empty and filled lists group differently, so code that turns a null list into an
         * empty one moves the item from no category into the fallback category.
         */
        private List<CategoryResponse> categories;

        /**
         * The JSON key is taxRates; without the annotation Jackson would look for
         * taxRateResponses.
         */
        @JsonProperty("taxRates")
        private List<TaxRateResponse> taxRateResponses;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public String getAlternateName() {
            return alternateName;
        }

        public void setAlternateName(String alternateName) {
            this.alternateName = alternateName;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public List<CategoryResponse> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryResponse> categories) {
            this.categories = categories;
        }

        public List<TaxRateResponse> getTaxRateResponses() {
            return taxRateResponses;
        }

        public void setTaxRateResponses(List<TaxRateResponse> taxRateResponses) {
            this.taxRateResponses = taxRateResponses;
        }

        /**
         * Used as a map key to group items, so two categories with the same id and name are equal.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CategoryResponse {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Requires the exact same class, so a subclass never equals a CategoryResponse.
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                CategoryResponse that = (CategoryResponse) o;
                // Objects.equals treats two null ids or two null names as equal, so two categories
                // with neither field set compare equal and share one map key.
                return Objects.equals(id, that.id) && Objects.equals(name, that.name);
            }

            @Override
            public int hashCode() {
                // Hashes the same two fields that equals compares, so equal categories land in one
                // bucket; changing id or name after a category is used as a key makes the map lose
                // it.
                return Objects.hash(id, name);
            }
        }

        /**
         * The rate is scaled by 100000, as in TaxResponse.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TaxRateResponse {

            private String id;
            private String name;
            private long rate;
            private boolean isDefault;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getRate() {
                return rate;
            }

            public void setRate(long rate) {
                this.rate = rate;
            }

            /**
             * Jackson would derive the name default from isDefault() and setDefault(), so without
             * these annotations the isDefault key in the reply would be skipped as unknown and the
             * flag would stay false.
             */
            @JsonProperty("isDefault")
            public boolean isDefault() {
                return isDefault;
            }

            @JsonProperty("isDefault")
            public void setDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
