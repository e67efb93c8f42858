/*
 * Holds one timeline posting as the server sends it, with fields grouped into static nested
 * classes and exposed through read-only accessors. Gson fills it by reflection, matching each
 * field name to a JSON key. Every field of a nested-class type starts as an empty instance, so a
 * getter chain such as getTransaction().getBankAccount().getBankCode() gives null rather than
 * throwing when the JSON leaves a key out. To travel between screens it implements Parcelable by
 * writing itself as one JSON string with a fresh Gson and reading it back the same way. Many
 * fields carry two accessors, getX() and x(), over one field.
 */
package br.com.daldadex.it.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType;

/**
 * One posting of the account timeline as the server sends it (read by Gson). The presentation items
 * (TimelineItem and its subclasses) read it; it travels between screens as its JSON in a parcel.
 */
public class TimelineItemVO implements Parcelable {

    /**
     * id and transactionId are separate keys with separate getters. Neither is derived from the
     * other.
     */
    private String id;
    private String transactionId;
    private String transactionType;
    private String transactionTypeAndEntryMode;
    private String type;
    private String status;
    private String category;
    private String categoryLabel;
    private String displayName;
    private String date;
    private String timestamp;
    private String createdAt;
    private String reference;
    /**
     * value starts as an empty Value, so getValue().getAmount() gives null rather than throwing
     * when the value key is missing.
     */
    private Value value = new Value();
    private Detail detail = new Detail();
    /**
     * scheduled is a primitive boolean, so a missing key reads as false.
     */
    private boolean scheduled;
    /**
     * The item's details. getDetails(), details(), getDetailsVo() and getDetailsVO() all return
     * this one object. Transaction holds a separate TimelineItemDetailsVO of its own.
     */
    private TimelineItemDetailsVO details = new TimelineItemDetailsVO();
    private Transaction transaction = new Transaction();
    private Info info = new Info();
    private TransactionInfo transactionInfo = new TransactionInfo();
    private AdditionalInfo additionalInfo = new AdditionalInfo();
    private PixData pixData = new PixData();
    private Receipt receipt = new Receipt();
    private Institution institution = new Institution();
    /**
     * The amount key must hold a JSON object with a value inside it, because the field's type is
     * Amount. A bare number under amount makes Gson fail with a JsonSyntaxException rather than
     * fill the field.
     */
    private Amount amount = new Amount();
    private Content content = new Content();
    private CardInfo cardInfo = new CardInfo();
    private AccountInfo accountInfo = new AccountInfo();
    private String transactionDate;
    private String personType;
    private String counterpartyPersonType;
    /**
     * counterpartyInfo starts as an empty CounterpartyInfo, so its getters can be called with no
     * null check while the key is absent.
     */
    private CounterpartyInfo counterpartyInfo = new CounterpartyInfo();

    public String getId() { return id; }
    public String getTransactionId() { return transactionId; }
    public String getTransactionType() { return transactionType; }
    public String transactionType() { return transactionType; }
    public String getTransactionTypeAndEntryMode() { return transactionTypeAndEntryMode; }
    public String transactionTypeAndEntryMode() { return transactionTypeAndEntryMode; }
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
    /**
     * details() is the twin of getDetails() and returns the same instance, so a change made
     * through one is seen through the other.
     */
    public TimelineItemDetailsVO getDetails() { return details; }
    public TimelineItemDetailsVO details() { return details; }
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
    public Amount amount() { return amount; }
    public Content getContent() { return content; }
    public CardInfo getCardInfo() { return cardInfo; }
    public AccountInfo getAccountInfo() { return accountInfo; }
    public String getTransactionDate() { return transactionDate; }
    public String getPersonType() { return personType; }
    public String getCounterpartyPersonType() { return counterpartyPersonType; }
    public CounterpartyInfo getCounterpartyInfo() { return counterpartyInfo; }

    /** The details under the name some rows read them by. */
    public TimelineItemDetailsVO getDetailsVo() { return details; }
    /**
     * getDetailsVO() differs from getDetailsVo() only in letter case and returns the same field.
     */
    public TimelineItemDetailsVO getDetailsVO() { return details; }

    /**
     * The parcel holds only one string and no file descriptors, so 0 is returned.
     */
    @Override public int describeContents() { return 0; }

    /**
     * Serializes the whole object, nested objects included, into one string with a fresh default
     * Gson. Gson skips static fields, so CREATOR is left out. Default Gson also omits null fields,
     * so after the round trip a nested object that was null comes back as its empty starting
     * instance, while a null String or Double stays null. flags is not used.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeString(new Gson().toJson(this)); }

    public static final Parcelable.Creator<TimelineItemVO> CREATOR = new Parcelable.Creator<TimelineItemVO>() {
        // Reads back exactly the one string that writeToParcel wrote; any other write order would
        // break it. For example, an item with transactionId t1 and a null status is written
        // without a status key, and reading it back gives transactionId t1 with status null again.
        @Override public TimelineItemVO createFromParcel(Parcel parcel) { return new Gson().fromJson(parcel.readString(), TimelineItemVO.class); }
        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        @Override public TimelineItemVO[] newArray(int size) { return new TimelineItemVO[size]; }
    };

    // ---- a transfer reversal's data, as its details read it (data.senderName() ...)
    private String senderDocument;
    /**
     * These fields have only x()-style accessors. Because they are top-level fields of the item,
     * their keys sit at the top of the JSON, beside details, not inside it.
     */
    public String senderDocument() { return senderDocument; }
    private String receiverDocument;
    public String receiverDocument() { return receiverDocument; }
    private String paymentDate;
    public String paymentDate() { return paymentDate; }
    private String creationDate;
    public String creationDate() { return creationDate; }
    /**
     * This top-level bankName is a separate key from the bankName fields in AccountInfo,
     * BankAccount, InfoDetails and Institution, and from the bankName in details. Each getter
     * reads only its own key.
     */
    private String bankName;
    public String bankName() { return bankName; }
    private String imageUrl;
    public String imageUrl() { return imageUrl; }
    /**
     * primaryText and secondaryText share their names with fields in TimelineItemDetailsVO but are
     * separate keys here at the top level, read by different accessors.
     */
    private String primaryText;
    public String primaryText() { return primaryText; }
    private String secondaryText;
    public String secondaryText() { return secondaryText; }
    private Integer installmentCount;
    public Integer installmentCount() { return installmentCount; }
    private Double installmentValue;
    public Double installmentValue() { return installmentValue; }
    private Double originalValue;
    public Double originalValue() { return originalValue; }
    private Double newValue;
    public Double newValue() { return newValue; }
    private Double discountValue;
    public Double discountValue() { return discountValue; }
    private Double cashbackValue;
    public Double cashbackValue() { return cashbackValue; }
    private Double additionalValue;
    public Double additionalValue() { return additionalValue; }
    private String senderName;
    public String senderName() { return senderName; }
    private String senderTradeName;
    public String senderTradeName() { return senderTradeName; }
    private String receiverName;
    public String receiverName() { return receiverName; }
    private String receiverTradeName;
    public String receiverTradeName() { return receiverTradeName; }

    /**
     * Origin and destination each keep their bank number, bank name, agency, account and digit as
     * separate strings. Nothing here joins them into one formatted account.
     */
    public static class AccountInfo {
        private String commonTransactionIdentifier;
        private String bankName;
        private String originBankNumber;
        private String originBankName;
        private String originAgencyNumber;
        private String originAccountNumber;
        private String originAccountDigit;
        private String destinationBankNumber;
        private String destinationBankName;
        private String destinationAgencyNumber;
        private String destinationAccountNumber;
        private String destinationAccountDigit;

        public String getCommonTransactionIdentifier() { return commonTransactionIdentifier; }
        public String getBankName() { return bankName; }
        public String getOriginBankNumber() { return originBankNumber; }
        public String getOriginBankName() { return originBankName; }
        public String getOriginAgencyNumber() { return originAgencyNumber; }
        public String getOriginAccountNumber() { return originAccountNumber; }
        public String getOriginAccountDigit() { return originAccountDigit; }
        public String getDestinationBankNumber() { return destinationBankNumber; }
        public String getDestinationBankName() { return destinationBankName; }
        public String getDestinationAgencyNumber() { return destinationAgencyNumber; }
        public String getDestinationAccountNumber() { return destinationAccountNumber; }
        public String getDestinationAccountDigit() { return destinationAccountDigit; }
    }

    /**
     * payerNumber and receiverNumber are kept as text, so any leading zeros stay exactly as the
     * JSON sends them.
     */
    public static class CounterpartyInfo {
        private String counterpartyName;
        private String counterpartyTradingName;
        private String payerNumber;
        private String receiverNumber;

        public String getCounterpartyName() { return counterpartyName; }
        public String getCounterpartyTradingName() { return counterpartyTradingName; }
        public String getPayerNumber() { return payerNumber; }
        public String getReceiverNumber() { return receiverNumber; }
    }

    /**
     * The numeric amount and the formattedValue text are separate keys. Nothing here keeps them in
     * step, so they can differ if the server sends them that way.
     */
    public static class Value {
        private Double amount;
        private String description;
        private String formattedValue;

        public Double getAmount() { return amount; }
        public String getDescription() { return description; }
        public String getFormattedValue() { return formattedValue; }
    }

    /**
     * Detail maps the detail key, while the details field maps details. They are distinct objects
     * with distinct contents.
     */
    public static class Detail {
        private String text;
        private Double value;
        private String date;

        public String getText() { return text; }
        public Double getValue() { return value; }
        public String getDate() { return date; }
    }

    /**
     * Transaction has its own type, status, date, amount and details, separate from the item's
     * top-level fields of the same names. For example, getStatus() and
     * getTransaction().getStatus() read different keys and may differ.
     */
    public static class Transaction {
    private String name;
    public String getName() { return name; }
    private String fallbackName;
    public String getFallbackName() { return fallbackName; }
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
        /**
         * charged is a primitive, so a missing key reads as false.
         */
        private boolean charged;
        private TimelineItemDetailsVO details = new TimelineItemDetailsVO();
        private Account account = new Account();
        /**
         * bankAccount and destinationAccount are two separate BankAccount instances.
         * destinationAccount() and getDestinationAccount() both return the second one.
         */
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
        public TimelineItemDetailsVO getDetails() { return details; }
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

    /**
     * Besides its getters, BankAccount offers aliases under other names: branch() returns agency,
     * accountNumber() returns account and accountDigit() returns digit. A JSON key named branch or
     * accountNumber would therefore not fill them.
     */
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
        public String bankName() { return bankName; }
        public String branch() { return agency; }
        public String accountNumber() { return account; }
        public String accountDigit() { return digit; }
        public String getBankName() { return bankName; }
        public String getDigit() { return digit; }
    }

    /**
     * Info carries a transactionType and date of its own, apart from the item's top-level ones,
     * and its own details object of type InfoDetails.
     */
    public static class Info {
    private String feeLabel;
    public String getFeeLabel() { return feeLabel; }
        private String transactionType;
        private String transactionId;
        private String date;
        private String documentNumber;
        private Double value;
        /**
         * details starts as an empty InfoDetails, so getInfo().getDetails().getBankName() gives
         * null rather than throwing when the key is absent.
         */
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

    /**
     * This AdditionalInfo is not TimelineItemDetailsVO.AdditionalInfo, although both share the
     * simple name. Inside this class the name resolves to this nested type, whose keys are
     * recipientName and transactionAmount.
     */
    public static class AdditionalInfo {
        private String recipientName;
        private Double transactionAmount;

        public String getRecipientName() { return recipientName; }
        public Double getTransactionAmount() { return transactionAmount; }
    }

    public static class PixData {
        private Double amount;
        private String modality;
        private String scheduledDate;
        private String name;
        private String companyName;

        public Double getAmount() { return amount; }
        public String getModality() { return modality; }
        public String getScheduledDate() { return scheduledDate; }
        public String getName() { return name; }
        public String getCompanyName() { return companyName; }
    }

    /**
     * pending is a primitive boolean, so a receipt without the key counts as not pending.
     */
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

    /**
     * Amount wraps a single value, so the number is read as getAmount().getValue() or
     * amount().value().
     */
    public static class Amount {
        private Double value;

        public Double getValue() { return value; }
        public Double value() { return value; }
    }

    public static class Content {
        private Double value;

        public Double getValue() { return value; }
    }

    /**
     * This programId lives under cardInfo and is independent of the programId in details. Both are
     * boxed and null when absent.
     */
    public static class CardInfo {
        private Long programId;

        public Long getProgramId() { return programId; }
    }
}
