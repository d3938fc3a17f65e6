/*
 * Holds the content shown in the home hero area as an immutable value: a state, three text lines,
 * an optional detail line, optional start and end labels, and an optional progress fraction.
 * Equality, hashing and toString cover all eight fields, so two models built from the same values
 * compare equal.
 */
package app.home;

import app.util.LogUtils;

public final class HeroUiModel {
    public final String detailLine;
    public final String endLabel;
    public final String eyebrow;
    public final Float progressFraction;
    public final String startLabel;
    public final E4.d_2 state;
    public final String subtitle;
    public final String title;

    public HeroUiModel(E4.d_2 state, String eyebrow, String title, String subtitle, String detailLine, String startLabel, String endLabel, Float progressFraction) {
        // Only the first four arguments are passed to e4.j_2.e with their names; detailLine,
        // startLabel, endLabel and progressFraction may be null.
        e4.j_2.e(state, "state");
        e4.j_2.e(eyebrow, "eyebrow");
        e4.j_2.e(title, "title");
        e4.j_2.e(subtitle, "subtitle");
        this.state = state;
        this.eyebrow = eyebrow;
        this.title = title;
        this.subtitle = subtitle;
        this.detailLine = detailLine;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.progressFraction = progressFraction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroUiModel)) {
            return false;
        }
        HeroUiModel heroUiModel = (HeroUiModel) obj;
        // Compares all eight fields, so any difference, including null against a value in the
        // optional fields, makes the models unequal.
        if (!e4.j_2.a(this.state, heroUiModel.state) || !e4.j_2.a(this.eyebrow, heroUiModel.eyebrow) || !e4.j_2.a(this.title, heroUiModel.title) || !e4.j_2.a(this.subtitle, heroUiModel.subtitle) || !e4.j_2.a(this.detailLine, heroUiModel.detailLine) || !e4.j_2.a(this.startLabel, heroUiModel.startLabel) || !e4.j_2.a(this.endLabel, heroUiModel.endLabel) || !e4.j_2.a(this.progressFraction, heroUiModel.progressFraction)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the required fields first; each nullable field then adds 0 when null, and the
        // running sum is multiplied by 31 before the next field is added.
        int hash = A.u_2.b(A.u_2.b(A.u_2.b(this.state.hashCode() * 31, 31, this.eyebrow), 31, this.title), 31, this.subtitle);
        String detail = this.detailLine;
        int withDetail = (hash + (detail == null ? 0 : detail.hashCode())) * 31;
        String start = this.startLabel;
        int withStart = (withDetail + (start == null ? 0 : start.hashCode())) * 31;
        String end = this.endLabel;
        int withEnd = (withStart + (end == null ? 0 : end.hashCode())) * 31;
        Float progress = this.progressFraction;
        return withEnd + (progress != null ? progress.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the fields in constructor order, with nulls printed as "null" by StringBuilder.
        StringBuilder sb = new StringBuilder("HeroUiModel(state=");
        sb.append(this.state);
        sb.append(", eyebrow=");
        sb.append(this.eyebrow);
        sb.append(", title=");
        LogUtils.appendFields(sb, this.title, ", subtitle=", this.subtitle, ", detailLine=");
        LogUtils.appendFields(sb, this.detailLine, ", startLabel=", this.startLabel, ", endLabel=");
        sb.append(this.endLabel);
        sb.append(", progressFraction=");
        sb.append(this.progressFraction);
        sb.append(")");
        return sb.toString();
    }
}
