/*
 * An immutable value holding the parts of a replay stream address: base URL, username, password,
 * stream id and extension. The constructor rejects a null in any part, so equals, hashCode and
 * toString read the fields without null checks. Equality compares all five fields in declaration
 * order and stops at the first difference. hashCode folds the five fields together using the
 * factor 31.
 */
package app.channels;

import app.catalog2.LogStringHelper;

public final class XtreamReplayComponents {
public final String baseUrl;
public final String username;
public final String password;
public final String streamId;
public final String extension;

public XtreamReplayComponents(String baseUrl, String username, String password, String streamId, String extension) {
// The null check reports the base URL under the name "base", which is also the label toString uses
// for it.
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "base");
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamId, "streamId");
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extension, "extension");
this.baseUrl = baseUrl;
this.username = username;
this.password = password;
this.streamId = streamId;
this.extension = extension;
}

@Override
public boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (!(obj instanceof app.channels.XtreamReplayComponents)) {
return false;
}
app.channels.XtreamReplayComponents other = (app.channels.XtreamReplayComponents) obj;
if (!kotlin.jvm.internal.Intrinsics.areEqual(this.baseUrl, other.baseUrl)) {
return false;
}
if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, other.username)) {
return false;
}
if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, other.password)) {
return false;
}
if (!kotlin.jvm.internal.Intrinsics.areEqual(this.streamId, other.streamId)) {
return false;
}
if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extension, other.extension)) {
return false;
}
return true;
}

@Override
public int hashCode() {
// Starts from the base URL's hash times 31 and feeds in the username, password and stream id, in
// that order, through hashStep with 31. The extension's hash is then added without a further
// multiply.
int result = app.text.TextHelpers.hashStep(app.text.TextHelpers.hashStep(app.text.TextHelpers.hashStep(this.baseUrl.hashCode() * 31, 31, this.username), 31, this.password), 31, this.streamId);
return this.extension.hashCode() + result;
}

@Override
public String toString() {
// Passes the labels and values in the order base, username, password, streamId, extension, and
// ends with a closing parenthesis.
StringBuilder buf = LogStringHelper.concatFive("XtreamReplayComponents(base=", this.baseUrl, ", username=", this.username, ", password=");
app.util.LogUtils.appendFour(buf, this.password, ", streamId=", this.streamId, ", extension=");
return buf.append(this.extension).append(")").toString();
}
}
