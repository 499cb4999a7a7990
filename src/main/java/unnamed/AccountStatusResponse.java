/*
 * Gson model of an error reply: the fields inherited from ApiError plus a nested "response" object
 * carrying "account_type" and "status". Gson fills the private fields by their SerializedName
 * keys; @Expose matters only for a Gson instance built to honour it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error reply that tells the state of the caller's account: its type ("user" or guest) and status.
 */
public class AccountStatusResponse extends ApiError implements Serializable {
    @SerializedName("response")
    @Expose
    private AccountStatus response;

    public AccountStatus getResponse() {
        return this.response;
    }

    public void setResponse(AccountStatus response) {
        this.response = response;
    }

    public static class AccountStatus implements Serializable {
        @SerializedName("account_type")
        @Expose
        private String accountType;
        /**
         * Integer rather than int, so a reply without this key leaves null instead of 0, and a
         * caller that unboxes it must check first.
         */
        @SerializedName("status")
        @Expose
        private Integer status;

        public String getAccountType() {
            return this.accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public Integer getStatus() {
            return this.status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
