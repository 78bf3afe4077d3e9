/*
 * Holds the list of bank cards bound for quick pay, found at data.cards. Unlike most answers here
 * it has no result or msg field, so whether the call succeeded can't be read from this object.
 * Callers go getData().getCards() and walk the cards, each carrying an id, phone, bank name, card
 * number, picture address and account kind, all as text.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Bank cards bound for quick pay (data.cards).
 */
public class CardListEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * cards is null when the key is absent and may also be an empty list, so check both before
         * looping.
         */
        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        public static class CardsBean {
            private String card_id;
            private String mobile;
            private String bank_name;
            private String bank_card;
            private String imgurl;
            /**
             * accttype is kept as text with no set of values defined here, so compare it as a
             * string with the constant first.
             */
            private String accttype;

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getAccttype() {
                return accttype;
            }

            public void setAccttype(String accttype) {
                this.accttype = accttype;
            }
        }
    }
}
