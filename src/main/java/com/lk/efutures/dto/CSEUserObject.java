/*
 * User profile holding names, username, mobile number, email, account list, language and a consent
 * flag. First, last and display names are kept in step lazily. The name getters split DisplayName
 * on single spaces and cache the pieces, while getDisplayName rebuilds DisplayName from the two
 * name fields whenever both are non-empty. Each full constructor seeds one side, and the getters
 * derive the other.
 */
package com.lk.efutures.dto;

import com.lk.efutures.dto.sub.Accounts;
import com.lk.efutures.dto.sub.MobileNo;

import java.util.List;

public class CSEUserObject {
    private String DisplayName;
    private String FirstName;
    private String LastName;
    private String Username;
    private MobileNo MobileNo;
    private String Email;
    private List<Accounts> Accounts;
    private String Lang;
    /**
     * A boxed Boolean starting at null, so "not yet set" stays distinct from false. Callers that
     * unbox it must handle null.
     */
    private Boolean UserConsentAcquired=null;

    public List<Accounts> getAccounts() {
        return Accounts;
    }

    public String getDisplayName() {
        // Reads the fields directly, not getFirstName or getLastName, so names derived from
        // DisplayName count only once those getters have cached them. For example, after both run
        // on "Ann Marie Lee", this rebuilds "Ann Marie Lee"; otherwise DisplayName is returned
        // unchanged, possibly null.
        if(FirstName!=null&&!FirstName.isEmpty()&&LastName!=null&&!LastName.isEmpty())
            DisplayName=FirstName+" "+LastName;
        return DisplayName;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        if(FirstName!=null)
            return FirstName;
        else if (DisplayName!=null){
            String[] splitted = DisplayName.split(" ");
            // A one-word display name such as "Ann" is returned as is but not cached, so FirstName
            // stays null. An empty display name splits to one empty piece and yields "".
            if(splitted.length>1){
                return FirstName=splitted[0];
            }
            return DisplayName;
        }
        else
            return "";
    }

    public String getLang() {
        return Lang;
    }

    /**
     * This joins every piece after the first, separated by single spaces, and caches the result. For
     * example, "Ann Marie Lee" gives "Marie Lee". Once cached, a later setDisplayName no longer
     * changes it, and getDisplayName rebuilds from the cached names.
     */
    public String getLastName() {
        if(LastName!=null)
            return LastName;
        else if (DisplayName!=null){
            String[] splitted = DisplayName.split(" ");
            if(splitted.length>1){
                StringBuilder stringBuilder=new StringBuilder();
                // Index 0 is skipped, and a space precedes every piece from index 2 on. Empty
                // pieces from repeated spaces are kept, so "Ann  Lee" gives " Lee".
                for(int x=0;x<splitted.length;x++) {
                    if (x > 1)
                        stringBuilder.append(" ");
                    if (x > 0)
                        stringBuilder.append(splitted[x]);
                }
                return LastName=stringBuilder.toString();
            }
            else
                return "";
        }
        return "";
    }

    public MobileNo getMobileNo() {
        return MobileNo;
    }

    public String getUsername() {
        return Username;
    }

    public Boolean isUserConsentAcquired() {
        return UserConsentAcquired;
    }

    public void setAccounts(List<Accounts> accounts) {
        Accounts = accounts;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMobileNo(MobileNo mobileNo) {
        MobileNo = mobileNo;
    }

    public void setUserConsentAcquired(Boolean userConsentAcquired) {
        UserConsentAcquired = userConsentAcquired;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public CSEUserObject(){

    }


    public CSEUserObject(String DisplayName, String Username, MobileNo MobileNo, String Email, List<Accounts> Accounts, String Lang, Boolean UserConsentAcquired) {
        this.DisplayName = DisplayName;
        this.Username = Username;
        this.MobileNo = MobileNo;
        this.Email = Email;
        this.Accounts = Accounts;
        this.Lang = Lang;
        this.UserConsentAcquired = UserConsentAcquired;
    }

    public CSEUserObject(String FirstName, String LastName,String Username, MobileNo MobileNo, String Email, List<Accounts> Accounts, String Lang, Boolean UserConsentAcquired) {
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Username = Username;
        this.MobileNo = MobileNo;
        this.Email = Email;
        this.Accounts = Accounts;
        this.Lang = Lang;
        this.UserConsentAcquired = UserConsentAcquired;
    }
}
