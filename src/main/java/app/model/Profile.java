package app.model;

import app.finance.PmjjbConstants;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * balance starts as the shared PmjjbConstants.defaultAmount; BigDecimal is immutable, so sharing
 * it lets no Profile alter another's balance.
 */
public final class Profile {
    public BigDecimal balance;
    public String nickname;
    public int rank;
    public BigDecimal score;
    public ArrayList friends;
    public ArrayList achievements;
    public int level;
    public Profile() {
        String[] KEYS = PmjjbConstants.keys;
        this.balance = PmjjbConstants.defaultAmount;
        this.rank = 0;
        this.score = BigDecimal.ZERO;
        this.nickname = "";
        this.friends = new ArrayList();
        this.achievements = new ArrayList();
        this.level = 0;
    }
}
