/*
 * Holds the details of one timeline posting as plain fields with read-only accessors; no method
 * computes or changes a value. The shown code never assigns a field beyond its starting value, so
 * the fields get their values only by reflection, as Gson does when it reads the enclosing
 * TimelineItemVO. With no @SerializedName, each JSON key is the field's own name. The
 * additionalInfo, fee and paymentMethod objects (with the creditCard inside paymentMethod) start
 * as empty instances, so their getters return non-null while the JSON leaves their keys out. Many
 * fields have two accessors, getX() and x(), that read the same field.
 */
package br.com.daldadex.it.model.domain.timeline;

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType;

/** The details of a timeline posting (amounts, the other side, dates, card and bank data), as the server sends them. */
public class TimelineItemDetailsVO {
    private String counterpartyDocument;
    public String getCounterpartyDocument() { return counterpartyDocument; }
    private String reasonCode;
    public String getReasonCode() { return reasonCode; }
    /**
     * Integer and Double fields are boxed, so a key missing from the JSON leaves null. Unboxing
     * such a value into an int or double throws NullPointerException, so callers need a null check
     * before doing arithmetic.
     */
    private Integer installments;
    public Integer getInstallments() { return installments; }
    private Double installmentValue;
    public Double getInstallmentValue() { return installmentValue; }
    private Double totalValue;
    public Double getTotalValue() { return totalValue; }
    private Double interest;
    public Double getInterest() { return interest; }
    private Double discount;
    public Double getDiscount() { return discount; }
    private String payerTradeName;
    public String getPayerTradeName() { return payerTradeName; }
    private String payerDocument;
    public String getPayerDocument() { return payerDocument; }
    private String receiverDocument;
    public String getReceiverDocument() { return receiverDocument; }
    private String giftMessage;
    public String getGiftMessage() { return giftMessage; }
    private Double adminFee;
    public Double getAdminFee() { return adminFee; }
    private String receiverBank;
    public String getReceiverBank() { return receiverBank; }
    private String receiverAgency;
    public String getReceiverAgency() { return receiverAgency; }
    private String receiverAccount;
    public String getReceiverAccount() { return receiverAccount; }
    private Double incomeTax;
    public Double getIncomeTax() { return incomeTax; }
    private Double iof;
    public Double getIof() { return iof; }
    /**
     * Dates are kept as the text the JSON carries, and nothing in this class parses them. The
     * format is whatever the server sent, and the reader must interpret it.
     */
    private String confirmationDate;
    public String getConfirmationDate() { return confirmationDate; }
    private String creditCardRequestId;
    public String getCreditCardRequestId() { return creditCardRequestId; }
    private String creditCardName;
    public String getCreditCardName() { return creditCardName; }
    private String creditCardBrand;
    public String getCreditCardBrand() { return creditCardBrand; }
    private Integer installmentNumber;
    public Integer getInstallmentNumber() { return installmentNumber; }
    private Double installmentTotal;
    public Double getInstallmentTotal() { return installmentTotal; }
    private Double dueValue;
    public Double getDueValue() { return dueValue; }
    private Double rebateValue;
    public Double getRebateValue() { return rebateValue; }
    private Double discountValue;
    public Double getDiscountValue() { return discountValue; }
    private Double exchangeRate;
    public Double getExchangeRate() { return exchangeRate; }
    private String typeName;
    public String getTypeName() { return typeName; }
    private String supportInfo;
    public String getSupportInfo() { return supportInfo; }
    private String bankName;
    public String getBankName() { return bankName; }
    private String pixKey;
    public String getPixKey() { return pixKey; }
    private String keyType;
    public String getKeyType() { return keyType; }
    private String amountText;
    public String getAmountText() { return amountText; }
    private String formattedDate;
    public String getFormattedDate() { return formattedDate; }
    private String heading;
    public String getHeading() { return heading; }
    private String subheading;
    public String getSubheading() { return subheading; }
    private String statusLabel;
    public String getStatusLabel() { return statusLabel; }
    private String timeLabel;
    public String getTimeLabel() { return timeLabel; }
    private String originAgency;
    public String getOriginAgency() { return originAgency; }
    private String rawKey;
    public String getRawKey() { return rawKey; }
    private String originBank;
    public String getOriginBank() { return originBank; }
    private String originAccount;
    public String getOriginAccount() { return originAccount; }
    private String originOwner;
    public String getOriginOwner() { return originOwner; }
    private String originType;
    public String getOriginType() { return originType; }
    private String destinationBank;
    public String getDestinationBank() { return destinationBank; }
    private String destinationAgency;
    public String getDestinationAgency() { return destinationAgency; }
    private String destinationAccount;
    public String getDestinationAccount() { return destinationAccount; }
    private String destinationOwner;
    public String getDestinationOwner() { return destinationOwner; }
    private String destinationType;
    public String getDestinationType() { return destinationType; }
    private String qrCode;
    public String getQrCode() { return qrCode; }
    private Double qrAmount;
    public Double getQrAmount() { return qrAmount; }
    private String qrDate;
    public String getQrDate() { return qrDate; }
    private Double qrFee;
    public Double getQrFee() { return qrFee; }
    private Double qrDiscount;
    public Double getQrDiscount() { return qrDiscount; }
    private Double qrAddition;
    public Double getQrAddition() { return qrAddition; }
    private Double qrTotal;
    public Double getQrTotal() { return qrTotal; }
    private String time;
    public String getTime() { return time; }
    private String reference;
    public String getReference() { return reference; }
    private String primaryDocument;
    public String getPrimaryDocument() { return primaryDocument; }
    private String secondaryDocument;
    public String getSecondaryDocument() { return secondaryDocument; }
    private Double netAmount;
    public Double getNetAmount() { return netAmount; }
    private String branchCode;
    public String getBranchCode() { return branchCode; }
    private String agencyDigit;
    public String getAgencyDigit() { return agencyDigit; }
    /**
     * Because it starts as an empty AdditionalInfo, getAdditionalInfo() is non-null when the key
     * is absent, and getValue() on it then returns null.
     */
    private AdditionalInfo additionalInfo = new AdditionalInfo();
    public AdditionalInfo getAdditionalInfo() { return additionalInfo; }
    /** The card type, under the name the prepaid details read it by. */
    public PrepaidCardType getPrepaidCardType() { return cardType; }
    private String digit;
    public String getDigit() { return digit; }
    private String supportText;
    public String getSupportText() { return supportText; }
    private String tefReason;
    public String getTefReason() { return tefReason; }
    private String dueDate;
    public String getDueDate() { return dueDate; }
    private String reference2;
    public String getReference2() { return reference2; }
    private String recipientName;
    public String getRecipientName() { return recipientName; }
    private String payerName;
    public String getPayerName() { return payerName; }
    private String agency;
    public String getAgency() { return agency; }
    private String footerText;
    public String getFooterText() { return footerText; }
    private String cardHolder;
    public String getCardHolder() { return cardHolder; }
    private String cardNumber;
    public String getCardNumber() { return cardNumber; }
    private String documentNumber;
    public String getDocumentNumber() { return documentNumber; }
    private String transactionValue;
    public String getTransactionValue() { return transactionValue; }
    private String key;
    public String getKey() { return key; }
    /**
     * From here on, fields are declared apart from their getters further down. Declaration order
     * does not matter to Gson, which matches fields by name only.
     */
    private Double creditedAmount;
    /**
     * amount, amountValue, amountNullable and nullableAmount are four separate JSON keys, each
     * read only by its own getter. None falls back to another, so a caller that accepts any of
     * them has to check each one for null in turn.
     */
    private Double amount;
    private Double amountValue;
    private Double amountNullable;
    private Double nullableAmount;
    private Double total;
    /**
     * timeMillis is a primitive long, so a missing key leaves 0 rather than null. A 0 therefore
     * cannot be told apart from an absent value.
     */
    private long timeMillis;
    private String entryMode;
    private Double feeAmount;
    private Double installmentAmount;
    private String paymentDate;
    private String timestamp;
    private String messageTypeIndicator;
    private String counterpartyName;
    private String counterpartName;
    private String counterpartAlt;
    private String accountLabel;
    private String barcode;
    private PrepaidCardType cardType;
    private String cardBrand;
    private String paymentType;
    private String clientName;
    private String createdDate;
    private String description;
    private String document;
    /**
     * fee starts as an empty Fee, so getFee().getValue() can be called without a null check when
     * the fee key is absent.
     */
    private Fee fee = new Fee();
    private String merchantName;
    private String message;
    private String name;
    private String note;
    private Integer number;
    private Double value;
    private String originName;
    private String paymentReasonCode;
    /**
     * programId is boxed (Long), so it is null when absent. It is a different key from the
     * programId inside the item's CardInfo.
     */
    private Long programId;
    private String receiverName;
    private String senderName;
    private String subtitle;
    private String text;
    private String accountBank;
    private String accountBranch;
    private String accountHolder;
    private String accountNumber;
    private String accountType;
    private String detailNote;
    private String senderCpf;
    private String phoneNumber;
    private String avatarText;
    private Integer categoryId;
    private Integer code;
    private String companyAvatarText;
    private String companyName;
    private String date;
    private String detailText;
    private String primaryText;
    private String secondaryText;
    private String statusText;
    private String tradeName;

    public Double getCreditedAmount() { return creditedAmount; }
    public Double getAmount() { return amount; }
    /**
     * amount() is the record-style twin of getAmount() and reads the same field, as do the other
     * name()-style accessors below. Callers of either form always see the same value.
     */
    public Double amount() { return amount; }
    public Double getAmountValue() { return amountValue; }
    public Double getAmountNullable() { return amountNullable; }
    public Double getNullableAmount() { return nullableAmount; }
    public Double getTotal() { return total; }
    /**
     * The primitive return never gives null, and gives 0 when the key was missing.
     */
    public long getTimeMillis() { return timeMillis; }
    public String getEntryMode() { return entryMode; }
    public Double getFeeAmount() { return feeAmount; }
    public Double getInstallmentAmount() { return installmentAmount; }
    public String getPaymentDate() { return paymentDate; }
    public String getTimestamp() { return timestamp; }
    public String getMessageTypeIndicator() { return messageTypeIndicator; }
    /**
     * bank, account and typeLabel are declared mid-class, but Gson treats them like any other
     * field.
     */
    private String bank;
    private String account;
    private String typeLabel;

    public String getBank() { return bank; }
    public String getAccount() { return account; }
    public String getTypeLabel() { return typeLabel; }

    public String getCounterpartyName() { return counterpartyName; }
    public String getCounterpartName() { return counterpartName; }
    public String getCounterpartAlt() { return counterpartAlt; }
    public String getAccountLabel() { return accountLabel; }
    public String getBarcode() { return barcode; }
    /**
     * getCardType() returns the same field as getPrepaidCardType(), so the two can never disagree.
     */
    public PrepaidCardType getCardType() { return cardType; }
    public String getCardBrand() { return cardBrand; }
    public String getPaymentType() { return paymentType; }
    public String getClientName() { return clientName; }
    public String getCreatedDate() { return createdDate; }
    public String getDescription() { return description; }
    public String getDocument() { return document; }
    public Fee getFee() { return fee; }
    public String getMerchantName() { return merchantName; }
    public String getMessage() { return message; }
    public String getName() { return name; }
    public String name() { return name; }
    public String primaryDocument() { return primaryDocument; }
    public String secondaryDocument() { return secondaryDocument; }
    public String barcode() { return barcode; }
    /**
     * paymentReasonCode() and getPaymentReasonCode() read one field, so either accessor can be
     * used.
     */
    public String paymentReasonCode() { return paymentReasonCode; }
    public String agency() { return agency; }
    /**
     * account() returns the account field, not accountNumber or accountBank. agency() likewise
     * returns agency, not accountBranch or branchCode.
     */
    public String account() { return account; }
    public String digit() { return digit; }
    public String getNote() { return note; }
    public Integer getNumber() { return number; }
    public Double getValue() { return value; }
    /**
     * value() and getValue() read this class's own value key, which is separate from the value
     * keys inside fee and additionalInfo.
     */
    public Double value() { return value; }
    public String getOriginName() { return originName; }
    public String getPaymentReasonCode() { return paymentReasonCode; }
    public Long getProgramId() { return programId; }
    public String getReceiverName() { return receiverName; }
    public String getSenderName() { return senderName; }
    public String getSubtitle() { return subtitle; }
    public String getText() { return text; }
    public String getAccountBank() { return accountBank; }
    public String getAccountBranch() { return accountBranch; }
    public String getAccountHolder() { return accountHolder; }
    public String getAccountNumber() { return accountNumber; }
    public String getAccountType() { return accountType; }
    public String getDetailNote() { return detailNote; }
    public String getSenderCpf() { return senderCpf; }
    public String getPhoneNumber() { return phoneNumber; }
    public String getAvatarText() { return avatarText; }
    public String avatarText() { return avatarText; }
    public Integer getCategoryId() { return categoryId; }
    public Integer categoryId() { return categoryId; }
    public Integer getCode() { return code; }
    public Integer code() { return code; }
    public String getCompanyAvatarText() { return companyAvatarText; }
    public String companyAvatarText() { return companyAvatarText; }
    public String getCompanyName() { return companyName; }
    public String companyName() { return companyName; }
    public String getDate() { return date; }
    public String date() { return date; }
    public String getDetailText() { return detailText; }
    public String detailText() { return detailText; }
    public String getPrimaryText() { return primaryText; }
    public String primaryText() { return primaryText; }
    public String getSecondaryText() { return secondaryText; }
    public String secondaryText() { return secondaryText; }
    public String getStatusText() { return statusText; }
    public String statusText() { return statusText; }
    public String getTradeName() { return tradeName; }
    public String tradeName() { return tradeName; }
    private String senderTradeName;
    private String receiverTradeName;
    /**
     * paymentMethod starts as a new PaymentMethod, which itself builds a new CreditCard. So
     * getPaymentMethod().getCreditCard().getNumber() reaches a null number rather than a
     * NullPointerException when both keys are absent.
     */
    private PaymentMethod paymentMethod = new PaymentMethod();
    public String getSenderTradeName() { return senderTradeName; }
    public String getReceiverTradeName() { return receiverTradeName; }
    public PaymentMethod getPaymentMethod() { return paymentMethod; }

    /** How a refunded payment was paid: its credit card, when it was one. */
    public static class AdditionalInfo {
        /**
         * Read from the value key inside the additionalInfo object; it is null when that object
         * arrives without the key.
         */
        private Double value;

        public Double getValue() { return value; }
    }

    /**
     * Holds the card nested under paymentMethod. Its creditCard starting value is what keeps the
     * chain that begins at getPaymentMethod() non-null.
     */
    public static class PaymentMethod {
        private CreditCard creditCard = new CreditCard();

        public CreditCard getCreditCard() { return creditCard; }
    }

    /**
     * Here amount is a String, unlike the Double amounts of the outer class. It keeps the text as
     * received and must be parsed before any arithmetic.
     */
    public static class CreditCard {
        private String number;
        private String brand;
        private String amount;

        public String getNumber() { return number; }
        public String getBrand() { return brand; }
        public String getAmount() { return amount; }
    }

    /**
     * Fee is separate from feeAmount: getFee().getValue() reads the value key under fee, while
     * getFeeAmount() reads a top-level feeAmount key. The two are never reconciled here.
     */
    public static class Fee {
        private Double value;

        public Double getValue() { return value; }
    }
}
