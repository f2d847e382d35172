/*
 * Holds a point-of-sale order as lists of lines and derives its money amounts from them. Lines are
 * either inventory-backed or free-form custom items, and each caches its own tax and total,
 * recomputed through AmountUtil when the line is added to one of the order's six lists or when an
 * amount-affecting setter runs. The order-level getters pass the relevant pair of lists to
 * AmountUtil again, store the results in fields and round them. Refund state is kept in separate
 * lists for lines already refunded and lines queued for refund, and clear() returns the whole
 * object to a fresh open state so it can be reused.
 */
package com.obrelia.clovergo.domain.model;

import com.obrelia.clovergo.domain.utils.AmountUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Order implements Serializable {

    /**
     * A line tied to an Inventory entry; when ids are given they fix the quantity at their count.
     */
    public static class InventoryItem implements Serializable {
        private List<String> ids;
        private Inventory inventory;
        private int quantity;

        public InventoryItem (Inventory inventory,int quantity){
            this.inventory = inventory;
            this.quantity = quantity;
        }
        /**
         * Quantity is taken from ids.size(), so three ids give quantity 3; a null list fails
         * before anything is stored.
         */
        public InventoryItem (List<String> ids,Inventory inventory){
            this(inventory, ids.size());
            this.ids = ids;
        }
        public int getQuantity() {
            return quantity;
        }

        /**
         * Recomputes tax and total right away so the cached values follow the new quantity;
         * setInventory below does not, so after swapping the inventory the cached figures stay
         * from the old one until the next recalculation.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
            this.calculateTotalNTax();
        }

        public Inventory getInventory() {
            return inventory;
        }

        public void setInventory(Inventory inventory) {
            this.inventory = inventory;
        }

        /**
         * Package-private caches written only by calculateTotalNTax; they read 0 until the item is
         * added to an Order or its quantity is set.
         */
        double total;
        double tax;

        public double getCalculatedTax() {
            return tax;
        }

        public double getCalculatedTotal() {
            return total;
        }

        public List<String> getIds() {
            return ids;
        }

        /**
         * Delegates to the inventory, so an item built with a null inventory throws here.
         */
        public List<Discount> getDiscounts() {
            return inventory.getInventoryDiscounts();
        }

        /**
         * Tax is computed before total, and both helpers receive the whole item and read its
         * current quantity and inventory.
         */
        void calculateTotalNTax() {
            tax = AmountUtil.calculateInventoryItemTax(this);
            total = AmountUtil.calculateInventoryItemTotal(this);
        }
    }
    /**
     * A free-form line with its own name, price and tax rate; discounts stay null unless one of
     * the two constructors taking a discount list is used.
     */
    public static class CustomItem implements Serializable {
        private List<String> ids;
        private String name;
        private double price;
        private int quantity;
        private TaxRate taxRate;
        private List<Discount> discounts;

        public CustomItem(String name,double price,int quantity,TaxRate taxRate){
            this.name = name;
            this.price = price;
            this.quantity = quantity;
            this.taxRate = taxRate;
        }

        /**
         * As with InventoryItem, quantity equals the number of ids, and a null list throws.
         */
        public CustomItem(List<String> ids, String name,double price,TaxRate taxRate){
            this(name, price, ids.size(),taxRate);
            this.ids = ids;
        }

        public CustomItem(String name, double price, int quantity, TaxRate taxRate, List<Discount> discounts) {
            this(name, price, quantity, taxRate);
            this.discounts = discounts;
        }

        public CustomItem(List<String> ids, String name, double price, TaxRate taxRate, List<Discount> discounts) {
            this(ids, name, price, taxRate);
            this.discounts = discounts;
        }

        public String getName() {
            return name;
        }

        /**
         * The name does not enter any amount, so no recalculation follows, unlike the price,
         * quantity and tax-rate setters.
         */
        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
            calculateTaxNTotal();
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
            calculateTaxNTotal();
        }

        public TaxRate getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(TaxRate taxRate) {
            this.taxRate = taxRate;
            calculateTaxNTotal();
        }

        public List<String> getIds() {
            return ids;
        }

        public List<Discount> getDiscounts() {
            return discounts;
        }
        /**
         * Same caching rule as InventoryItem: filled only by calculateTaxNTotal, and zero until
         * the item is added or a priced field changes.
         */
        double total;
        double tax;
        public double getCalculatedTax() {
            return tax;
        }

        public double getCalculatedTotal() {
            return total;
        }

        void calculateTaxNTotal() {

            tax = AmountUtil.calculateCustomItemTax(this);
            total = AmountUtil.calculateCustomItemTotal(this);
        }
    }

    /**
     * Current lines, lines already refunded and lines queued for refund, each split by item kind.
     * The add methods below are the only shown path that recalculates a line as it enters a list.
     */
    private List<CustomItem> customItems = new ArrayList<>();
    private List<InventoryItem> inventoryItems = new ArrayList<>();
    private List<CustomItem> refundedCustomItems = new ArrayList<>();
    private List<InventoryItem> refundedInventoryItems = new ArrayList<>();
    private List<CustomItem> customItemsToRefund = new ArrayList<>();
    private List<InventoryItem> inventoryItemsToRefund = new ArrayList<>();
    /**
     * Results of the last getter call, not running totals; the amount getters overwrite them each
     * time they run.
     */
    private double totalAmount;
    private double tipAmount;
    private double taxAmount;
    /**
     * Set from outside and never derived from the lines; getPendingAuthTotal adds the two.
     */
    private double pendingAuthAmount;
    private double pendingAuthTax;
    private double refundedTotalAmount;
    private double refundedTaxAmount;
    private double refundedTipAmount;

    private String orderNote;
    public boolean allowDuplicates;

    private boolean quickMode;
    private boolean isModified;
    private Date createdTime;
    private Date clientCreatedTime;
    private Date modifiedTime;
    private String externalPaymentId;
    private String invoiceNumber;
    private List<Discount> discounts;



    /**
     * Appends first and then recalculates, so a line can be built before its values are final and
     * still enter the order with fresh figures.
     */
    public void addCustomItem(CustomItem customItem) {
        this.customItems.add(customItem);
        customItem.calculateTaxNTotal();
    }

    public void addInventoryItem(InventoryItem inventoryItem) {
        this.inventoryItems.add(inventoryItem);
        inventoryItem.calculateTotalNTax();
    }

    /**
     * Any single refunded line marks the order partially refunded; moving it on to STATUS_REFUNDED
     * is left to setStatus.
     */
    public void addRefundedCustomItem(CustomItem customItem) {
        this.status = STATUS_PARTIAL_REFUNDED;
        this.refundedCustomItems.add(customItem);
        customItem.calculateTaxNTotal();
    }

    public void addRefundedInventoryItem(InventoryItem inventoryItem) {
        this.status = STATUS_PARTIAL_REFUNDED;
        this.refundedInventoryItems.add(inventoryItem);
        inventoryItem.calculateTotalNTax();
    }

    /**
     * Queued lines change neither the status nor any amount getter, which read only the current
     * and refunded lists.
     */
    public void addItemForRefund(CustomItem customItem) {
        this.customItemsToRefund.add(customItem);
        customItem.calculateTaxNTotal();
    }

    public void addItemForRefund(InventoryItem inventoryItem) {
        this.inventoryItemsToRefund.add(inventoryItem);
        inventoryItem.calculateTotalNTax();
    }

    /**
     * The tip is only stored; getTotalAmount does not include it.
     */
    public void setTip(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * The list is null after clear(), so it is recreated here before adding.
     */
    public void addPayment(Payment payment){

        if(payments == null){
            this.payments = new ArrayList<>();
        }

        this.payments.add(payment);
    }



    /**
     * Resets the order for reuse: empties all six lists in place, zeros every amount, nulls the
     * dates, identifiers, discounts and payments, and reopens it with quick mode and the modified
     * flag off. Because the lists are emptied rather than replaced, references obtained earlier
     * from the getters see the change.
     */
    public void clear(){
        this.customItems.clear();
        this.inventoryItems.clear();
        this.refundedInventoryItems.clear();
        this.refundedCustomItems.clear();
        this.customItemsToRefund.clear();
        this.inventoryItemsToRefund.clear();
        this.tipAmount=this.refundedTipAmount=0D;
        this.totalAmount=this.refundedTotalAmount=0D;
        this.taxAmount=this.refundedTaxAmount=0D;
        this.tipAmount = 0;
        this.modifiedTime=this.clientCreatedTime=this.createdTime=null;
        this.orderNote = null;
        this.pendingAuthAmount=this.pendingAuthTax=0D;
        this.externalPaymentId=this.invoiceNumber=null;
        this.discounts = null;
        this.payments = null;
        this.id = null;
        this.name = null;
        this.status = STATUS_OPEN;
        this.quickMode = false;
        this.isModified = false;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setStatus(char status) {
        this.status = status;
    }

    public char getStatus() {
        return status;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setQuickMode(boolean quickMode) {
        this.quickMode = quickMode;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    /**
     * Returns the live list; adding to it directly skips the per-line recalculation that
     * addCustomItem performs.
     */
    public List<CustomItem> getCustomItems() {
        return customItems;
    }

    public List<InventoryItem> getInventoryItems() {
        return inventoryItems;
    }

    public List<CustomItem> getRefundedCustomItems() {
        return refundedCustomItems;
    }

    public List<InventoryItem> getRefundedInventoryItems() {
        return refundedInventoryItems;
    }

    public List<CustomItem> getCustomItemsToRefund() {
        return customItemsToRefund;
    }

    public List<InventoryItem> getInventoryItemsToRefund() {
        return inventoryItemsToRefund;
    }

    /**
     * Null after clear() until addPayment is called again.
     */
    public List<Payment> getPayments() {
        return payments;
    }

    private List<Payment> payments = new ArrayList<>();

    private String id;
    private String name;
    /**
     * Status is a single character and a new order starts open; setStatus accepts any char, not
     * only the constants below.
     */
    private char status = STATUS_OPEN;

    public static final char STATUS_OPEN = 'O';
    public static final char STATUS_CLOSED = 'C';
    public static final char STATUS_REFUNDED = 'R';
    public static final char STATUS_PARTIAL_REFUNDED = 'N';
    public static final char STATUS_PARTIAL_PAYMENT = 'P';

    /**
     * Counts units, not lines: one inventory item of quantity 3 and one custom item of quantity 2
     * give 5.
     */
    public int getItemsCount(){
        int count = 0;
        for(InventoryItem i:this.inventoryItems){
            count+=i.getQuantity();
        }
        for(CustomItem i:this.customItems){
            count+=i.getQuantity();
        }
        return count;
    }
    /**
     * Recomputes and stores both subtotal and tax, then rounds their sum half-up to two places:
     * 19.99 plus 1.6492 gives 21.6392, returned as 21.64. The stored fields keep the unrounded
     * values.
     */
    public double getTotalAmount(){
        this.totalAmount = AmountUtil.calculateOrderTotal(this.customItems, this.inventoryItems);
        this.taxAmount = AmountUtil.calculateOrderTax(this.customItems, this.inventoryItems);
        return BigDecimal.valueOf(this.totalAmount + this.taxAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Pre-tax total rounded the same way; it refreshes only totalAmount and leaves taxAmount as
     * last computed.
     */
    public double getAmount(){
        this.totalAmount = AmountUtil.calculateOrderTotal(this.customItems, this.inventoryItems);
        return BigDecimal.valueOf(this.totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Unlike the two totals, the tax comes back unrounded, so it need not add up exactly to the
     * rounded figures.
     */
    public double getTaxAmount(){
        this.taxAmount = AmountUtil.calculateOrderTax(this.customItems, this.inventoryItems);
        return this.taxAmount;
    }
    /**
     * Counts only lines already refunded; lines queued for refund are left out.
     */
    public int getRefunedItemsCount(){
        int count = 0;
        for(InventoryItem i:this.refundedInventoryItems){
            count+=i.getQuantity();
        }
        for(CustomItem i:this.refundedCustomItems){
            count+=i.getQuantity();
        }
        return count;
    }

    /**
     * Same calculation as getTotalAmount over the refunded lists; the refunded tip is kept apart
     * and not added.
     */
    public double getRefundedTotalAmount(){
        this.refundedTotalAmount = AmountUtil.calculateOrderTotal(this.refundedCustomItems, this.refundedInventoryItems);
        this.refundedTaxAmount = AmountUtil.calculateOrderTax(this.refundedCustomItems, this.refundedInventoryItems);
        return BigDecimal.valueOf(this.refundedTotalAmount + this.refundedTaxAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public double getRefundedTaxAmount(){
        this.refundedTaxAmount = AmountUtil.calculateOrderTax(this.refundedCustomItems, this.refundedInventoryItems);
        return this.refundedTaxAmount;
    }

    public void setRefundedTipAmount(double refundedTipAmount){
        this.refundedTipAmount = refundedTipAmount;
    }

    public double getPendingAuthAmount() {
        return pendingAuthAmount;
    }

    public void setPendingAuthAmount(double pendingAuthAmount) {
        this.pendingAuthAmount = pendingAuthAmount;
    }
    public double getPendingAuthTax() {
        return pendingAuthTax;
    }

    public void setPendingAuthTax(double pendingAuthTax) {
        this.pendingAuthTax = pendingAuthTax;
    }
    /**
     * Plain sum of the two stored values, with no rounding and no reference to the lines.
     */
    public double getPendingAuthTotal() {
        return this.pendingAuthAmount+this.pendingAuthTax;
    }

    public boolean isQuickMode() {
        return quickMode;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getClientCreatedTime() {
        return clientCreatedTime;
    }

    public void setClientCreatedTime(Date clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public double getRefundedTipAmount(){
        return refundedTipAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExternalPaymentId() {
        return externalPaymentId;
    }

    public void setExternalPaymentId(String externalPaymentId) {
        this.externalPaymentId = externalPaymentId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Discounts on the whole order, sent with it. The totals above are taken from the lines and
     * their own discounts only.
     */
    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    /**
     * A discount on a line or on the order: either an amount per unit (negative, as it is added)
     * or a percent. discountedBy holds what it took off in the last calculation.
     */
    public static class Discount implements Serializable {

        public enum DiscountType {
            MERCHANT_CREATED_PRESET,
            ORDER_HISTORY__NO_TYPE_AVAILABLE
        }

        public enum ValueType {
            AMOUNT,
            PERCENT
        }

        private String id;
        private DiscountType type;
        private String name;
        private ValueType valueType;
        private double amount;
        private int percent;
        private double discountedBy;

        /**
         * discountedBy is not set here and starts at 0 until a calculation writes it.
         */
        public Discount(String id, DiscountType type, String name, ValueType valueType, double amount, int percent) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.valueType = valueType;
            this.amount = amount;
            this.percent = percent;
        }

        public String getId() {
            return id;
        }

        public DiscountType getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public ValueType getValueType() {
            return valueType;
        }

        public double getAmount() {
            return amount;
        }

        public int getPercent() {
            return percent;
        }

        public double getDiscountedBy() {
            return discountedBy;
        }

        public void setDiscountedBy(double discountedBy) {
            this.discountedBy = discountedBy;
        }
    }

}
