package br.com.daldadex.it.model.domain.timeline;

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType;

/** The details of a timeline posting (amounts, the other side, dates, card and bank data), as the server sends them. */
public class TimelineItemDetailsVO {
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
    private Double creditedAmount;
    private Double amount;
    private Double amountValue;
    private Double amountNullable;
    private Double nullableAmount;
    private Double total;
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
    private Fee fee = new Fee();
    private String merchantName;
    private String message;
    private String name;
    private String note;
    private Integer number;
    private Double value;
    private String originName;
    private String paymentReasonCode;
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
    public Double amount() { return amount; }
    public Double getAmountValue() { return amountValue; }
    public Double getAmountNullable() { return amountNullable; }
    public Double getNullableAmount() { return nullableAmount; }
    public Double getTotal() { return total; }
    public long getTimeMillis() { return timeMillis; }
    public String getEntryMode() { return entryMode; }
    public Double getFeeAmount() { return feeAmount; }
    public Double getInstallmentAmount() { return installmentAmount; }
    public String getPaymentDate() { return paymentDate; }
    public String getTimestamp() { return timestamp; }
    public String getMessageTypeIndicator() { return messageTypeIndicator; }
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
    public String agency() { return agency; }
    public String account() { return account; }
    public String digit() { return digit; }
    public String getNote() { return note; }
    public Integer getNumber() { return number; }
    public Double getValue() { return value; }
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
    private PaymentMethod paymentMethod = new PaymentMethod();
    public String getSenderTradeName() { return senderTradeName; }
    public String getReceiverTradeName() { return receiverTradeName; }
    public PaymentMethod getPaymentMethod() { return paymentMethod; }

    /** How a refunded payment was paid: its credit card, when it was one. */
    public static class PaymentMethod {
        private CreditCard creditCard = new CreditCard();

        public CreditCard getCreditCard() { return creditCard; }
    }

    public static class CreditCard {
        private String number;
        private String brand;
        private String amount;

        public String getNumber() { return number; }
        public String getBrand() { return brand; }
        public String getAmount() { return amount; }
    }

    public static class Fee {
        private Double value;

        public Double getValue() { return value; }
    }
}
