/*
 * Holds one item of a live ticker with its type id, content strings, image references and envelope
 * metadata. String fields start as empty strings, and the has* checks treat only the empty string
 * as absent. TickerListService overwrites the envelope type, timestamps, deletion flag, portrait
 * image, time string and spacing flag from the enclosing envelope before the entries are passed
 * on.
 */
package at.orf.sport.fussball.lifeticker.models;

public class TickerEntry {
    /**
     * Several type constants share a value: TYPE_TEXT and TYPE_PARALLEL_MATCH are both 1, and
     * TYPE_HIGHLIGHT and TYPE_IMAGE are both 4. An itemTypeId alone therefore does not tell these
     * names apart, and TYPE_HEADER is the only negative value.
     */
    public final static int TYPE_HEADER = -1;
    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_TEXT = 1;
    public final static int TYPE_PARALLEL_MATCH = 1;
    public final static int TYPE_GUEST_WRITER = 2;
    public static final int TYPE_TWITTER = 2;
    public static final int TYPE_HEADLINE = 0;
    public final static int TYPE_FACEBOOK = 3;
    public final static int TYPE_FANFACT = 3;
    public static final int TYPE_HIGHLIGHT = 4;
    public static final int TYPE_VIDEO = 5;
    public final static int TYPE_IMAGE = 4;
    public static final int TYPE_INSTAGRAM = 6;
    int itemTypeId;
    int envelopId;
    int envelopType;
    String itemContent = "";
    String itemTag = "";
    String username = "";
    String userHandle = "";
    String userImage = "";
    String itemTimestamp = "";
    String caption = "";
    String additionalImage = "";
    /**
     * TickerListService sets this on the first entry of an envelope, taking the value from the
     * envelope's time string.
     */
    String timeString = "";
    String liveContentTitle = "";
    String liveContentTeaser = "";
    String liveContentImage = "";
    String portraitImage = "";
    /**
     * These stay zero unless set; TickerListService copies the envelope's created and modified
     * values here.
     */
    long created;
    long modified;
    /**
     * True marks the last entry of its envelope; TickerListService sets it and getEmptySpace()
     * reads it.
     */
    boolean addEmptySpace;
    boolean isDeleted;

    public int getEnvelopType() {
        return envelopType;
    }
    public void setEnvelopType(int envelopType) {
        this.envelopType = envelopType;
    }

    public String getPortraitImage() {
        return portraitImage;
    }

    public void setPortraitImage(String portraitImage) {
        this.portraitImage = portraitImage;
    }

    public void setLiveContentTitle(String liveContentTitle) {
        this.liveContentTitle = liveContentTitle;
    }

    public void setLiveContentTeaser(String liveContentTeaser) {
        this.liveContentTeaser = liveContentTeaser;
    }

    public void setLiveContentImage(String liveContentImage) {
        this.liveContentImage = liveContentImage;
    }

    public String getLiveContentTitle(){
        return liveContentTitle;
    }

    public String getLiveContentTeaser(){
        return liveContentTeaser;
    }

    public String getLiveContentImage() {
        return liveContentImage;
    }

    public String getAdditionalImage() {
        return additionalImage;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setAddEmptySpace(boolean addEmptySpace) {
        this.addEmptySpace = addEmptySpace;
    }

    public boolean getEmptySpace(){
        return addEmptySpace;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getItemContent() {
        return itemContent;
    }

    public int getEnvelopId() {
        return envelopId;
    }

    public String getItemTag() {
        return itemTag;
    }

    public String getUsername() {
        return username;
    }

    public String getUserHandle() {
        return userHandle;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getItemTimestamp() {
        return itemTimestamp;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public long getCreated() {
        return created;
    }

    public long getModified() {
        return modified;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Checks additionalImage, not liveContentImage. A null value counts as present, because only
     * an exact empty string makes this false.
     */
    public boolean hasContentImage() {
        return !"".equals(additionalImage);
    }
    public boolean hasPortraitImage() {
        return !"".equals(portraitImage);
    }

    /**
     * Same rule as the image checks: an empty tag counts as absent, but a null tag counts as
     * present.
     */
    public boolean hasItemTag() {    return !"".equals(itemTag);    }
}
