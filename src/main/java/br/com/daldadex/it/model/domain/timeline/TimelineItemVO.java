package br.com.daldadex.it.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * One posting of the account timeline as the server sends it (read by Gson). The presentation items
 * (TimelineItem and its subclasses) read it; it travels between screens as its JSON in a parcel.
 */
public class TimelineItemVO implements Parcelable {

    private String id;
    private String transactionId;
    private String transactionType;
    private String type;
    private String status;
    private String category;
    private String categoryLabel;
    private String displayName;
    private String date;
    private String timestamp;
    private String createdAt;
    private String reference;
    private Value value = new Value();
    private Detail detail = new Detail();
    private boolean scheduled;
    private Details details = new Details();
    private Transaction transaction = new Transaction();
    private Info info = new Info();
    private TransactionInfo transactionInfo = new TransactionInfo();
    private AdditionalInfo additionalInfo = new AdditionalInfo();
    private PixData pixData = new PixData();
    private Receipt receipt = new Receipt();
    private Institution institution = new Institution();
    private Amount amount = new Amount();
    private Content content = new Content();
    private CardInfo cardInfo = new CardInfo();

    public String getId() { return id; }
    public String getTransactionId() { return transactionId; }
    public String getTransactionType() { return transactionType; }
    public String transactionType() { return transactionType; }
    public String getType() { return type; }
    public String getStatus() { return status; }
    public String getCategory() { return category; }
    public String getCategoryLabel() { return categoryLabel; }
    public String getDisplayName() { return displayName; }
    public String getDate() { return date; }
    public String getTimestamp() { return timestamp; }
    public String timestamp() { return timestamp; }
    public String getCreatedAt() { return createdAt; }
    public String createdAt() { return createdAt; }
    public String getReference() { return reference; }
    public Value getValue() { return value; }
    public Detail getDetail() { return detail; }
    public boolean isScheduled() { return scheduled; }
    public Details getDetails() { return details; }
    public Details details() { return details; }
    public Transaction getTransaction() { return transaction; }
    public Transaction transaction() { return transaction; }
    public Info getInfo() { return info; }
    public Info info() { return info; }
    public TransactionInfo getTransactionInfo() { return transactionInfo; }
    public AdditionalInfo getAdditionalInfo() { return additionalInfo; }
    public PixData getPixData() { return pixData; }
    public Receipt getReceipt() { return receipt; }
    public Institution getInstitution() { return institution; }
    public Amount getAmount() { return amount; }
    public Content getContent() { return content; }
    public CardInfo getCardInfo() { return cardInfo; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeString(new Gson().toJson(this)); }

    public static final Parcelable.Creator<TimelineItemVO> CREATOR = new Parcelable.Creator<TimelineItemVO>() {
        @Override public TimelineItemVO createFromParcel(Parcel parcel) { return new Gson().fromJson(parcel.readString(), TimelineItemVO.class); }
        @Override public TimelineItemVO[] newArray(int size) { return new TimelineItemVO[size]; }
    };

    public static class Details {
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
        private String cardType;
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
        public String getCounterpartyName() { return counterpartyName; }
        public String getCounterpartName() { return counterpartName; }
        public String getCounterpartAlt() { return counterpartAlt; }
        public String getAccountLabel() { return accountLabel; }
        public String getBarcode() { return barcode; }
        public String getCardType() { return cardType; }
        public String getClientName() { return clientName; }
        public String getCreatedDate() { return createdDate; }
        public String getDescription() { return description; }
        public String getDocument() { return document; }
        public Fee getFee() { return fee; }
        public String getMerchantName() { return merchantName; }
        public String getMessage() { return message; }
        public String getName() { return name; }
        public String name() { return name; }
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
    }

    public static class Fee {
        private Double value;

        public Double getValue() { return value; }
    }

    public static class Value {
        private Double amount;
        private String description;
        private String formattedValue;

        public Double getAmount() { return amount; }
        public String getDescription() { return description; }
        public String getFormattedValue() { return formattedValue; }
    }

    public static class Detail {
        private String text;
        private Double value;
        private String date;

        public String getText() { return text; }
        public Double getValue() { return value; }
        public String getDate() { return date; }
    }

    public static class Transaction {
        private String type;
        private String typeName;
        private String status;
        private String date;
        private String createdAt;
        private String timestamp;
        private String reference;
        private Double amount;
        private String description;
        private String transactionType;
        private String receiptNumber;
        private String statusDate;
        private boolean charged;
        private Details details = new Details();
        private Account account = new Account();
        private BankAccount bankAccount = new BankAccount();
        private BankAccount destinationAccount = new BankAccount();
        private String portabilityAccount;
        private String portabilityAgency;
        private String portabilityBank;
        private String portabilityBankCode;
        private String portabilityRoutineCode;
        private String portabilityRoutineType;
        private String portabilityUserName;

        public String getType() { return type; }
        public String getTypeName() { return typeName; }
        public String getStatus() { return status; }
        public String getDate() { return date; }
        public String getCreatedAt() { return createdAt; }
        public String getTimestamp() { return timestamp; }
        public String getReference() { return reference; }
        public Double getAmount() { return amount; }
        public Double amount() { return amount; }
        public String getDescription() { return description; }
        public String getTransactionType() { return transactionType; }
        public String transactionType() { return transactionType; }
        public String getReceiptNumber() { return receiptNumber; }
        public String receiptNumber() { return receiptNumber; }
        public String getStatusDate() { return statusDate; }
        public String statusDate() { return statusDate; }
        public boolean isCharged() { return charged; }
        public Details getDetails() { return details; }
        public Account getAccount() { return account; }
        public BankAccount getBankAccount() { return bankAccount; }
        public BankAccount getDestinationAccount() { return destinationAccount; }
        public BankAccount destinationAccount() { return destinationAccount; }
        public String getPortabilityAccount() { return portabilityAccount; }
        public String getPortabilityAgency() { return portabilityAgency; }
        public String getPortabilityBank() { return portabilityBank; }
        public String getPortabilityBankCode() { return portabilityBankCode; }
        public String getPortabilityRoutineCode() { return portabilityRoutineCode; }
        public String getPortabilityRoutineType() { return portabilityRoutineType; }
        public String getPortabilityUserName() { return portabilityUserName; }
    }

    public static class Account {
        private String accountNumber;
        private String agency;
        private String agencyAddress;
        private String institutionCode;
        private String institutionName;

        public String getAccountNumber() { return accountNumber; }
        public String getAgency() { return agency; }
        public String getAgencyAddress() { return agencyAddress; }
        public String getInstitutionCode() { return institutionCode; }
        public String getInstitutionName() { return institutionName; }
    }

    public static class BankAccount {
        private String account;
        private String agency;
        private String bankCode;
        private String bankName;
        private String digit;

        public String getAccount() { return account; }
        public String getAgency() { return agency; }
        public String getBankCode() { return bankCode; }
        public String bankCode() { return bankCode; }
        public String getBankName() { return bankName; }
        public String getDigit() { return digit; }
    }

    public static class Info {
        private String transactionType;
        private String transactionId;
        private String date;
        private String documentNumber;
        private Double value;
        private InfoDetails details = new InfoDetails();

        public String getTransactionType() { return transactionType; }
        public String getTransactionId() { return transactionId; }
        public String getDate() { return date; }
        public String getDocumentNumber() { return documentNumber; }
        public String documentNumber() { return documentNumber; }
        public Double getValue() { return value; }
        public Double value() { return value; }
        public InfoDetails getDetails() { return details; }
    }

    public static class InfoDetails {
        private String accountNumber;
        private String accountType;
        private String bankName;
        private String branchName;
        private String destinationAgency;
        private String destinationDocument;
        private String originAgency;
        private String originDocument;

        public String getAccountNumber() { return accountNumber; }
        public String getAccountType() { return accountType; }
        public String getBankName() { return bankName; }
        public String getBranchName() { return branchName; }
        public String getDestinationAgency() { return destinationAgency; }
        public String getDestinationDocument() { return destinationDocument; }
        public String getOriginAgency() { return originAgency; }
        public String getOriginDocument() { return originDocument; }
    }

    public static class TransactionInfo {
        private Double amount;
        private String creditName;
        private String debitName;
        private String date;

        public Double getAmount() { return amount; }
        public String getCreditName() { return creditName; }
        public String getDebitName() { return debitName; }
        public String getDate() { return date; }
    }

    public static class AdditionalInfo {
        private String recipientName;
        private Double transactionAmount;

        public String getRecipientName() { return recipientName; }
        public Double getTransactionAmount() { return transactionAmount; }
    }

    public static class PixData {
        private Double amount;
        private String modality;

        public Double getAmount() { return amount; }
        public String getModality() { return modality; }
    }

    public static class Receipt {
        private Double amount;
        private String description;
        private boolean pending;
        private String payerCompany;
        private String payerName;
        private String subtitleText;

        public Double getAmount() { return amount; }
        public String getDescription() { return description; }
        public boolean isPending() { return pending; }
        public String getPayerCompany() { return payerCompany; }
        public String getPayerName() { return payerName; }
        public String getSubtitleText() { return subtitleText; }
    }

    public static class Institution {
        private String account;
        private String accountType;
        private String bankCode;
        private String bankName;
        private String branch;

        public String getAccount() { return account; }
        public String getAccountType() { return accountType; }
        public String getBankCode() { return bankCode; }
        public String getBankName() { return bankName; }
        public String getBranch() { return branch; }
    }

    public static class Amount {
        private Double value;

        public Double getValue() { return value; }
    }

    public static class Content {
        private Double value;

        public Double getValue() { return value; }
    }

    public static class CardInfo {
        private Long programId;

        public Long getProgramId() { return programId; }
    }
}
