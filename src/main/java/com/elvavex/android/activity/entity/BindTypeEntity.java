/*
 * Holds the answer that describes a shop's default withdrawal account, nested one level down as
 * data.card. Callers go getData().getCard() and then read the card's text fields; either step can
 * be null when the answer lacks that level, so each needs a check before the next.
 */
package com.elvavex.android.activity.entity;

/**
 * The shop's default withdrawal account (data.card); type is the account kind.
 */
public class BindTypeEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public static class CardBean {
            /**
             * type is a string, so compare it with the constant first, as in
             * constant.equals(type), which yields false for a null type instead of throwing a
             * NullPointerException.
             */
            private String type;
            /**
             * imgurl is a picture address stored exactly as sent; nothing in this class checks or
             * loads it.
             */
            private String imgurl;
            private String bank_card;
            private String bank_name;
            /**
             * id_number, bank_card and bank_name are plain text as the answer sends them; no
             * formatting or masking is applied here.
             */
            private String id_number;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getId_number() {
                return id_number;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }
        }
    }
}
