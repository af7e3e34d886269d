/*
 * Holds the full shared whiteboard state carried by one packet, and keeps it in step with
 * incremental page and path packets. After deserialization, disposal normalizes null lists and
 * finds the current page index from the stored page id. From then on, two kinds of methods share
 * the same page list, current index and per-client sequence table. The ByPacket methods apply
 * changes received from other clients and record each sender's latest sequence. The ByOperation
 * methods apply local changes and return the outgoing packet, stamped with a freshly incremented
 * sequence.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.artifex.mupdf.fitz.Document;
import com.google.gson.annotations.SerializedName;
import com.belvetix.tnsomeeting.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 全量数据
 *
 */
public class FullDataPacket extends BasePacket {
    /**
     * Serialized snapshot; stays null until deserialization fills it, setFullData is called, or
     * disposal creates an empty one.
     */
    @SerializedName("fd")
    private FullData mFullData;

    /**
     * Transient, so it is never serialized; it makes disposal run its normalization only once per
     * packet instance.
     */
    private transient boolean mIsDisposal;

    /**
     * Sets the packet and data type codes inherited from the base packet, so every instance of
     * this class carries the same pair.
     */
    public FullDataPacket() {
        mPacketType = 2;
        mDataType = 11;
    }

    /**
     * Must run before any FullData method that walks mPages or mMessages, because those methods
     * assume both lists are non-null and mPageIndex is resolved. A second call does nothing, even
     * if the data was replaced in between.
     */
    public void disposal() {
        if (mIsDisposal) {
            return;
        }
        mIsDisposal = true;

        // Deserialized JSON may leave out the snapshot or its lists, so empty ones are created
        // here rather than checked for null on every later call.
        if (mFullData == null) {
            mFullData = new FullData();
        }

        if (mFullData.mPages == null) {
            mFullData.mPages = new ArrayList<>();
        }

        if (mFullData.mMessages == null) {
            mFullData.mMessages = new ArrayList<>();
        }

        if (mFullData.mPages.size() > 0) {
            // With pages but no stored page id, the first page becomes current; for example, pages
            // [A,B] give index 0 and id A.
            if (StringUtils.isNullOrEmpty(mFullData.mPageId)) {
                mFullData.mPageIndex = 0;
                mFullData.mPageId = mFullData.mPages.get(0).mPageId;
            } else {
                // Scans for the stored id and returns on the first match. With pages [A,B,C] and
                // id B, the index becomes 1 and nothing after the loop runs.
                for (int i = 0; i < mFullData.mPages.size(); i++) {
                    Page page = mFullData.mPages.get(i);
                    if (StringUtils.isEquals(mFullData.mPageId, page.mPageId)) {
                        mFullData.mPageIndex = i;
                        mFullData.mPageId = page.mPageId;
                        return;
                    }
                }

                // If the stored id names no page in the list, the code falls back to the first
                // page instead of leaving a dangling id.
                mFullData.mPageIndex = 0;
                mFullData.mPageId = mFullData.mPages.get(0).mPageId;
            }
        } else {
            // With no pages, -1 marks "no current page"; getCurrentPage and clearPageByOperation
            // test for this value.
            mFullData.mPageIndex = -1;
            mFullData.mPageId = null;
        }
    }

    public FullData getFullData() {
        return mFullData;
    }

    public void setFullData(FullData fullData) {
        mFullData = fullData;
    }

    /**
     * Whiteboard state: the ordered page list, the id and index of the current page, and one
     * Message per client that holds the last sequence accepted from or issued to it. mPageId and
     * mPageIndex are kept pointing at the same page by every method that changes pages.
     */
    public static class FullData {
        @SerializedName("si")
        private int mScreenId;
        @SerializedName("pi")
        private String mPageId;
        @SerializedName("p")
        private List<Page> mPages;
        @SerializedName("me")
        private List<Message> mMessages;

        /**
         * Transient, so it is rebuilt from mPageId by disposal and then updated by each page
         * operation, never read from JSON.
         */
        private transient int mPageIndex;

        public int getScreenId() {
            return mScreenId;
        }

        public void setScreenId(int screenId) {
            mScreenId = screenId;
        }

        public int getPageIndex() {
            return mPageIndex;
        }

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String pageId) {
            mPageId = pageId;
        }

        public List<Page> getPages() {
            return mPages;
        }

        public void setPages(List<Page> pages) {
            mPages = pages;
        }

        public List<Message> getMessages() {
            return mMessages;
        }

        public void setMessages(List<Message> messages) {
            mMessages = messages;
        }

        /**
         * Returns null only for the -1 sentinel; any other index is used directly, so it must be
         * within mPages.
         */
        public Page getCurrentPage() {
            if (mPageIndex == -1) {
                return null;
            }

            return mPages.get(mPageIndex);
        }

        /**
         * Accepts a packet only if its sequence is strictly greater than the last one stored for
         * its client. With stored 5, sequence 5 is rejected and 6 is accepted. An unknown client
         * gives -1, so any non-negative sequence passes.
         */
        public boolean isValidPacket(BasePacket basePacket) {
            long sequence = findSequence(basePacket.getClientId());

            return (basePacket.getSequence() > sequence);
        }

        /**
         * Linear search of the per-client table; the first entry with a matching client id wins,
         * and -1 means the client has no entry.
         */
        public long findSequence(String clientId) {
            for (Message message : mMessages) {
                if (StringUtils.isEquals(message.getClientId(), clientId)) {
                    return message.getSequence();
                }
            }

            return -1;
        }

        /**
         * Only changes the transient view fields of the current page, so nothing here is
         * serialized or sent; it assumes a current page exists.
         */
        public void updatePageOffsetAndScale(float offsetX, float offsetY, float scale) {
            Page page = mPages.get(mPageIndex);
            page.setOffsetX(offsetX);
            page.setOffsetY(offsetY);
            page.setScale(scale);
        }

        /**
         * Appends every page in the packet, in order, and always returns true. With 3 existing
         * pages and a 2-page packet, the new pages land at indices 3 and 4, and 3 becomes current.
         */
        public boolean newPageByPacket(PageNewPacket pageNewPacket) {
            List<PageNewPacket.Page> pageNewPackets = pageNewPacket.getPages();
            for (int i = 0; i < pageNewPackets.size(); i++) {
                PageNewPacket.Page packetPage = pageNewPackets.get(i);

                Page page = new Page();
                page.setPageId(packetPage.getPageId());
                page.setFileId(packetPage.getFileId());
                page.setFilePage(packetPage.getFilePage());
                mPages.add(page);

                // Only the first page of the batch becomes current, so a multi-page insert leaves
                // the view on its first new page.
                if (i == 0) {
                    mPageIndex = mPages.size() - 1;
                    mPageId = packetPage.getPageId();
                }
            }

            // Stores the packet's sequence as the sender's latest, so a later packet from it must
            // be higher to pass isValidPacket.
            saveNewSequence(pageNewPacket.getClientId(), pageNewPacket.getSequence());

            return true;
        }

        /**
         * Overwrites the client's stored sequence with the given value, or adds an entry the first
         * time a client is seen. It does not compare with the old value, so callers are expected
         * to have checked the packet first.
         */
        private void saveNewSequence(String clientId, long sequence) {
            Message message = null;
            for (Message oldMessage : mMessages) {
                if (StringUtils.isEquals(oldMessage.getClientId(), clientId)) {
                    message = oldMessage;
                    break;
                }
            }

            if (message == null) {
                message = new Message();
                message.setClientId(clientId);
                message.setSequence(sequence);
                mMessages.add(message);
            } else {
                message.setSequence(sequence);
            }
        }

        /**
         * Switches to the page named in the packet; an unknown page id returns false and leaves
         * both the current page and the sequence table unchanged.
         */
        public boolean switchPageByPacket(PageSwitchPacket pageSwitchPacket) {
            int newPageIndex = getPageIndex(pageSwitchPacket.getPage().getPageId());
            if (newPageIndex < 0) {
                return false;
            }

            mPageIndex = newPageIndex;
            mPageId = mPages.get(mPageIndex).getPageId();

            saveNewSequence(pageSwitchPacket.getClientId(), pageSwitchPacket.getSequence());
            return true;
        }

        /**
         * Position of the first page with the given id, or -1 when absent; all id-based packet
         * handlers use this to locate their page.
         */
        private int getPageIndex(String pageId) {
            for (int i = 0; i < mPages.size(); i++) {
                Page page = mPages.get(i);
                if (StringUtils.isEquals(page.getPageId(), pageId)) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Empties the named page's path list in place, keeping the page itself; a page whose paths
         * were never created is still accepted and its sequence recorded.
         */
        public boolean clearPageByPacket(PageClearPacket pageClearPacket) {
            int page = getPageIndex(pageClearPacket.getPage().getPageId());
            if (page < 0) {
                return false;
            }

            Page pageItem = mPages.get(page);
            if (pageItem.getPaths() != null) {
                pageItem.getPaths().clear();
            }

            saveNewSequence(pageClearPacket.getClientId(), pageClearPacket.getSequence());
            return true;
        }

        /**
         * Removes the named page and keeps the view on a page that still exists. With pages
         * [A,B,C] and current index 1 (B): deleting A gives index 0, still B; deleting B gives
         * index 0, A; deleting C keeps index 1, B.
         */
        public boolean deletePageByPacket(PageDeletePacket pageDeletePacket) {
            int pageIndex = getPageIndex(pageDeletePacket.getPage().getPageId());
            if (pageIndex < 0) {
                return false;
            }

            // The last remaining page cannot be deleted this way, so after removal at least one
            // page is left for mPageId to point to.
            if (mPages.size() < 2) {
                return false;
            }

            mPages.remove(pageIndex);
            // If the current page itself is removed at index 0, the index stays 0, which is now
            // the former second page.
            if (pageIndex < mPageIndex || (pageIndex == mPageIndex && mPageIndex > 0)) {
                mPageIndex--;
            }
            mPageId = mPages.get(mPageIndex).getPageId();

            saveNewSequence(pageDeletePacket.getClientId(), pageDeletePacket.getSequence());
            return true;
        }

        /**
         * Applies a remote stroke start to the page it names. The returned result is empty if that
         * page is unknown; otherwise it holds the new path and any path of the same client that
         * this start forced to complete.
         */
        public PathChangedResult addPathStartByPacket(PathStartPacket pathStartPacket) {
            PathChangedResult pathChangedResult = new PathChangedResult();
            PathStartPacket.Path pathStart = pathStartPacket.getPath();

            boolean complete;
            int page = getPageIndex(pathStart.getPageId());
            if (page >= 0) {
                Page pageItem = mPages.get(page);
                PathStartPacket.Start pathStartStart = pathStart.getStart();
                PathChangedResult tempResult = pageItem.addPathStart(pathStartPacket.getClientId(),
                        pathStart.getPathId(), pathStart.getType(), pathStart.getColor(), pathStart.getSize(),
                        pathStart.getOffsetX(), pathStart.getOffsetY(), pathStart.getScale(),
                        pathStartStart.getX(), pathStartStart.getY());

                // For a known page, addPathStart always returns the new path, so the sequence is
                // recorded whenever the page is found.
                complete = tempResult.getPathAddOrUpdate() != null;
                if (complete) {
                    saveNewSequence(pathStartPacket.getClientId(), pathStartPacket.getSequence());
                }

                pathChangedResult.setPathCompleted(tempResult.getPathCompleted());
                pathChangedResult.setPathAddOrUpdate(tempResult.getPathAddOrUpdate());
            }

            return pathChangedResult;
        }

        /**
         * Finishes the sender's matching incomplete path with the given end point. The sequence is
         * recorded only when such a path was found, so an end for an unknown or already finished
         * path leaves the table unchanged.
         */
        public PathChangedResult addPathEndByPacket(PathEndPacket pathEndPacket) {
            PathChangedResult pathChangedResult = new PathChangedResult();
            PathEndPacket.Path pathEnd = pathEndPacket.getPath();

            boolean complete;
            int page = getPageIndex(pathEnd.getPageId());
            if (page >= 0) {
                Page pageItem = mPages.get(page);
                PathEndPacket.End pathEndEnd = pathEnd.getEnd();
                PathChangedResult tempResult = pageItem.addPathEnd(pathEndPacket.getClientId(),
                        pathEnd.getPathId(), pathEndEnd.getX(), pathEndEnd.getY());

                complete = tempResult.getPathAddOrUpdate() != null;
                if (complete) {
                    saveNewSequence(pathEndPacket.getClientId(), pathEndPacket.getSequence());
                }

                pathChangedResult.setPathAddOrUpdate(tempResult.getPathAddOrUpdate());
            }

            return pathChangedResult;
        }

        /**
         * Appends one control segment to the sender's matching incomplete path; as with the end
         * handler, the sequence moves only if the path was found.
         */
        public PathChangedResult addPathControlByPacket(PathControlPacket pathControlPacket) {
            PathChangedResult pathChangedResult = new PathChangedResult();
            PathControlPacket.Path path = pathControlPacket.getPath();

            boolean complete;
            int page = getPageIndex(path.getPageId());
            if (page >= 0) {
                Page pageItem = mPages.get(page);
                PathControlPacket.Control pathControlControl = path.getControl();
                PathChangedResult tempResult = pageItem.addPathControl(pathControlPacket.getClientId(),
                        path.getPathId(), pathControlControl.getX1(), pathControlControl.getY1(),
                        pathControlControl.getX2(), pathControlControl.getY2());

                complete = tempResult.getPathAddOrUpdate() != null;
                if (complete) {
                    saveNewSequence(pathControlPacket.getClientId(), pathControlPacket.getSequence());
                }

                pathChangedResult.setPathAddOrUpdate(tempResult.getPathAddOrUpdate());
            }

            return pathChangedResult;
        }

        /**
         * Adds one page for the notation's file page and makes it current at once, unlike the
         * batch overload, which selects the first of several pages.
         */
        public boolean newPageByPacket(NotationEnterPacket notationEnterPacket) {
            NotationEnterPacket.Notation notation = notationEnterPacket.getNotation();

            Page page = new Page();
            page.setPageId(notation.getPageId());
            page.setFileId(notation.getFileId());
            page.setFilePage(notation.getFilePage());
            mPages.add(page);

            mPageIndex = mPages.size() - 1;
            mPageId = page.getPageId();

            saveNewSequence(notationEnterPacket.getClientId(), notationEnterPacket.getSequence());

            return true;
        }

        /**
         * Drops every page and resets to the "no current page" state, so later calls that expect a
         * current page must first add one.
         */
        public boolean deletePageByPacket(NotationExitPacket notationExitPacket) {
            mPages.clear();

            mPageIndex = -1;
            mPageId = null;

            saveNewSequence(notationExitPacket.getClientId(), notationExitPacket.getSequence());
            return true;
        }

        /**
         * Adds a single page for an image file (file page 1), makes it current, and returns the
         * matching page-new packet with this client's next sequence.
         */
        public PageNewPacket newPageByOpenImage(String clientId, int dataState, String fileId) {
            Page page = new Page();
            // Page ids are the first 8 characters of a random UUID string, i.e. 8 hex digits.
            page.setPageId(UUID.randomUUID().toString().substring(0, 8));
            page.setFileId(fileId);
            page.setFilePage(1);
            mPages.add(page);

            mPageIndex = mPages.size() - 1;
            mPageId = page.getPageId();

            PageNewPacket pageNewPacket = new PageNewPacket();
            pageNewPacket.setClientId(clientId);
            pageNewPacket.setSequence(generateNewSequence(clientId));
            pageNewPacket.setDataState(dataState);
            List<PageNewPacket.Page> packetPages = new ArrayList<>();
            PageNewPacket.Page packetPage = new PageNewPacket.Page();
            packetPage.setPageId(page.getPageId());
            packetPage.setFileId(page.getFileId());
            packetPage.setFilePage(page.getFilePage());
            packetPages.add(packetPage);
            pageNewPacket.setPages(packetPages);

            return pageNewPacket;
        }

        /**
         * Creates one page per PDF page, numbered from 1, and returns one packet that lists all of
         * them. With a 3-page file and 2 existing pages, pages at indices 2–4 get file pages 1–3,
         * and index 2 becomes current.
         */
        public PageNewPacket newPageByOpenPdf(String clientId, int dataState, String fileId, String fileFullPath) {
            List<PageNewPacket.Page> packetPages = new ArrayList<>();

            // The page count is read through MuPDF, and destroy in the finally block releases the
            // native document even if counting throws.
            Document document = Document.openDocument(fileFullPath);
            int filePage;
            try {
                filePage = document.countPages();
            } finally {
                document.destroy();
            }
            // A document with zero pages adds nothing and leaves the current page as it was, but a
            // sequence is still used and a packet with an empty page list is returned.
            for (int i = 1; i <= filePage; i++) {
                Page page = new Page();
                page.setPageId(UUID.randomUUID().toString().substring(0, 8));
                page.setFileId(fileId);
                page.setFilePage(i);
                mPages.add(page);
                if (i == 1) {
                    mPageIndex = mPages.size() - 1;
                    mPageId = page.getPageId();
                }

                PageNewPacket.Page packetPage = new PageNewPacket.Page();
                packetPage.setPageId(page.getPageId());
                packetPage.setFileId(page.getFileId());
                packetPage.setFilePage(page.getFilePage());
                packetPages.add(packetPage);
            }

            PageNewPacket pageNewPacket = new PageNewPacket();
            pageNewPacket.setClientId(clientId);
            pageNewPacket.setSequence(generateNewSequence(clientId));
            pageNewPacket.setDataState(dataState);
            pageNewPacket.setPages(packetPages);

            return pageNewPacket;
        }

        /**
         * Adds a blank page with no file id or file page and makes it current; the outgoing packet
         * carries only the new page id.
         */
        public PageNewPacket newPageByOperation(String clientId, int dataState) {
            Page page = new Page();
            page.setPageId(UUID.randomUUID().toString().substring(0, 8));
            mPages.add(page);

            mPageIndex = mPages.size() - 1;
            mPageId = page.getPageId();

            PageNewPacket pageNewPacket = new PageNewPacket();
            pageNewPacket.setClientId(clientId);
            pageNewPacket.setSequence(generateNewSequence(clientId));
            pageNewPacket.setDataState(dataState);
            List<PageNewPacket.Page> packetPages = new ArrayList<>();
            PageNewPacket.Page packetPage = new PageNewPacket.Page();
            packetPage.setPageId(mPageId);
            packetPages.add(packetPage);
            pageNewPacket.setPages(packetPages);

            return pageNewPacket;
        }

        /**
         * Increments the client's stored sequence and returns it: a new client starts at 0, and a
         * stored 5 becomes 6. Each outgoing packet therefore uses up exactly one number.
         */
        public long generateNewSequence(String clientId) {
            Message message = null;
            long sequence = -1;
            for (Message oldMessage : mMessages) {
                if (StringUtils.isEquals(oldMessage.getClientId(), clientId)) {
                    message = oldMessage;
                    sequence = message.getSequence();
                    break;
                }
            }
            sequence++;

            if (message == null) {
                message = new Message();
                message.setClientId(clientId);
                message.setSequence(sequence);
                mMessages.add(message);
            } else {
                message.setSequence(sequence);
            }

            return sequence;
        }

        /**
         * Selects a page by position rather than by id; an out-of-range index returns null and
         * changes nothing, so no sequence is used up.
         */
        public PageSwitchPacket switchPageByOperation(String clientId, int dataState, int index) {
            if (index < 0 || index >= mPages.size()) {
                return null;
            }

            mPageIndex = index;
            mPageId = mPages.get(mPageIndex).getPageId();

            PageSwitchPacket pageSwitchPacket = new PageSwitchPacket();
            pageSwitchPacket.setClientId(clientId);
            pageSwitchPacket.setSequence(generateNewSequence(clientId));
            pageSwitchPacket.setDataState(dataState);
            PageSwitchPacket.Page page = new PageSwitchPacket.Page();
            page.setPageId(mPageId);
            pageSwitchPacket.setPage(page);

            return pageSwitchPacket;
        }

        /**
         * Clears the strokes of the current page and announces it; with no current page it returns
         * null before generating a sequence.
         */
        public PageClearPacket clearPageByOperation(String clientId, int dataState) {
            if (mPageIndex == -1) {
                return null;
            }

            Page pageItem = mPages.get(mPageIndex);
            if (pageItem.getPaths() != null) {
                pageItem.getPaths().clear();
            }

            PageClearPacket pageClearPacket = new PageClearPacket();
            pageClearPacket.setClientId(clientId);
            pageClearPacket.setSequence(generateNewSequence(clientId));
            pageClearPacket.setDataState(dataState);
            PageClearPacket.Page page = new PageClearPacket.Page();
            page.setPageId(mPageId);
            pageClearPacket.setPage(page);

            return pageClearPacket;
        }

        /**
         * Deletes the current page and steps back one position, staying at 0 when the first page
         * is removed. For example, deleting index 2 of [A,B,C] leaves B current. A single
         * remaining page is never deleted.
         */
        public PageDeletePacket deletePageByOperation(String clientId, int dataState) {
            if (mPageIndex == -1 || mPages.size() < 2) {
                return null;
            }

            // The removed page is kept so the outgoing packet can name it after mPageId has moved
            // on.
            Page page = mPages.remove(mPageIndex);
            if (mPageIndex > 0) {
                mPageIndex--;
            }

            mPageId = mPages.get(mPageIndex).getPageId();

            PageDeletePacket pageDeletePacket = new PageDeletePacket();
            pageDeletePacket.setClientId(clientId);
            pageDeletePacket.setSequence(generateNewSequence(clientId));
            pageDeletePacket.setDataState(dataState);
            PageDeletePacket.Page packetPage = new PageDeletePacket.Page();
            packetPage.setPageId(page.getPageId());
            pageDeletePacket.setPage(packetPage);

            return pageDeletePacket;
        }

        /**
         * Starts a local stroke on the current page, finishing any unfinished stroke of the same
         * client, and always attaches an outgoing start packet that uses up one sequence. A
         * current page must exist.
         */
        public PathChangedResult addPathStartByOperation(String clientId, int dataState, String pathId,
                                                         int type, String color, float size,
                                                         float offsetX, float offsetY, float scale,
                                                         float x, float y) {
            Page pageItem = mPages.get(mPageIndex);
            PathChangedResult pathChangedResult = pageItem.addPathStart(clientId, pathId, type, color, size,
                    offsetX, offsetY, scale, x, y);

            PathStartPacket pathStartPacket = new PathStartPacket();
            pathStartPacket.setClientId(clientId);
            pathStartPacket.setSequence(generateNewSequence(clientId));
            pathStartPacket.setDataState(dataState);
            PathStartPacket.Path path = new PathStartPacket.Path();
            path.setPageId(mPageId);
            path.setPathId(pathId);
            path.setType(type);
            path.setColor(color);
            path.setSize(size);
            path.setOffsetX(offsetX);
            path.setOffsetY(offsetY);
            path.setScale(scale);
            PathStartPacket.Start start = new PathStartPacket.Start();
            start.setX(x);
            start.setY(y);
            path.setStart(start);
            pathStartPacket.setPath(path);

            pathChangedResult.setPathStartPacket(pathStartPacket);

            return pathChangedResult;
        }

        /**
         * Ends a local stroke. The end packet is built, and a sequence used up, only when the
         * client has an incomplete path with this id on the current page.
         */
        public PathChangedResult addPathEndByOperation(String clientId, int dataState, String pathId,
                                                       float x, float y) {
            Page pageItem = mPages.get(mPageIndex);
            PathChangedResult pathChangedResult = pageItem.addPathEnd(clientId, pathId, x, y);

            if (pathChangedResult.getPathAddOrUpdate() != null) {
                PathEndPacket pathEndPacket = new PathEndPacket();
                pathEndPacket.setClientId(clientId);
                pathEndPacket.setSequence(generateNewSequence(clientId));
                pathEndPacket.setDataState(dataState);
                PathEndPacket.Path path = new PathEndPacket.Path();
                path.setPageId(pageItem.getPageId());
                path.setPathId(pathId);
                PathEndPacket.End end = new PathEndPacket.End();
                end.setX(x);
                end.setY(y);
                path.setEnd(end);
                pathEndPacket.setPath(path);

                pathChangedResult.setPathEndPacket(pathEndPacket);
            }

            return pathChangedResult;
        }

        /**
         * Adds a control segment to a local stroke; if no matching incomplete path exists, the
         * result is empty and no packet or sequence is produced.
         */
        public PathChangedResult addPathControlByOperation(String clientId, int dataState, String pathId,
                                                           float x1, float y1, float x2, float y2) {
            Page pageItem = mPages.get(mPageIndex);
            PathChangedResult pathChangedResult = pageItem.addPathControl(clientId, pathId, x1, y1, x2, y2);

            if (pathChangedResult.getPathAddOrUpdate() != null) {
                PathControlPacket pathControlPacket = new PathControlPacket();
                pathControlPacket.setClientId(clientId);
                pathControlPacket.setSequence(generateNewSequence(clientId));
                pathControlPacket.setDataState(dataState);
                PathControlPacket.Path path = new PathControlPacket.Path();
                path.setPageId(pageItem.getPageId());
                path.setPathId(pathId);
                PathControlPacket.Control control = new PathControlPacket.Control();
                control.setX1(x1);
                control.setY1(y1);
                control.setX2(x2);
                control.setY2(y2);
                path.setControl(control);
                pathControlPacket.setPath(path);

                pathChangedResult.setPathControlPacket(pathControlPacket);
            }

            return pathChangedResult;
        }
    }

    /**
     * Result of a path change. The ByPacket methods fill only the path fields; the ByOperation
     * methods also attach the packet to send. Any field may be null.
     */
    public static class PathChangedResult {
        private Path mPathCompleted; // 存在表示有轨迹状态为"已完成"
        private Path mPathAddOrUpdate; // 存在表示有轨迹状态发生了变化
        private PathStartPacket mPathStartPacket; // 存在表示添加了新的轨迹
        private PathControlPacket mPathControlPacket; // 存在表示轨迹中添加了新的控制点
        private PathEndPacket mPathEndPacket; // 存在表示轨迹完成了

        public Path getPathCompleted() {
            return mPathCompleted;
        }

        public void setPathCompleted(Path pathCompleted) {
            mPathCompleted = pathCompleted;
        }

        public Path getPathAddOrUpdate() {
            return mPathAddOrUpdate;
        }

        public void setPathAddOrUpdate(Path pathAddOrUpdate) {
            mPathAddOrUpdate = pathAddOrUpdate;
        }

        public PathStartPacket getPathStartPacket() {
            return mPathStartPacket;
        }

        public void setPathStartPacket(PathStartPacket pathStartPacket) {
            mPathStartPacket = pathStartPacket;
        }

        public PathControlPacket getPathControlPacket() {
            return mPathControlPacket;
        }

        public void setPathControlPacket(PathControlPacket pathControlPacket) {
            mPathControlPacket = pathControlPacket;
        }

        public PathEndPacket getPathEndPacket() {
            return mPathEndPacket;
        }

        public void setPathEndPacket(PathEndPacket pathEndPacket) {
            mPathEndPacket = pathEndPacket;
        }
    }

    /**
     * One whiteboard page; it may refer to a page of a source file and holds its strokes. The path
     * list stays null until the first stroke, clear or lookup creates it.
     */
    public static class Page {
        @SerializedName("pi")
        private String mPageId;
        @SerializedName("fi")
        private String mFileId;
        @SerializedName("fp")
        private int mFilePage;
        @SerializedName("pa")
        private List<Path> mPaths;

        /**
         * Transient view state, not serialized; scale starts at 1 so a fresh page is shown
         * unscaled.
         */
        private transient float mOffsetX;
        private transient float mOffsetY;
        private transient float mScale = 1;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String pageId) {
            mPageId = pageId;
        }

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String fileId) {
            mFileId = fileId;
        }

        public int getFilePage() {
            return mFilePage;
        }

        public void setFilePage(int filePage) {
            mFilePage = filePage;
        }

        public float getOffsetX() {
            return mOffsetX;
        }

        public void setOffsetX(float offsetX) {
            mOffsetX = offsetX;
        }

        public float getOffsetY() {
            return mOffsetY;
        }

        public void setOffsetY(float offsetY) {
            mOffsetY = offsetY;
        }

        public float getScale() {
            return mScale;
        }

        public void setScale(float scale) {
            mScale = scale;
        }

        public List<Path> getPaths() {
            return mPaths;
        }

        public void setPaths(List<Path> paths) {
            mPaths = paths;
        }

        /**
         * Appends a new incomplete path. Any incomplete path this client left on the page is
         * completed first, so both the finished and the new path are reported in one result.
         */
        public PathChangedResult addPathStart(String clientId, String pathId, int type, String color, float size,
                                              float offsetX, float offsetY, float scale, float startX, float startY) {
            if (mPaths == null) {
                mPaths = new ArrayList<>();
            }

            // Completing first means a client's new start never leaves an older stroke open on
            // this page, even if its end packet never arrived.
            Path pathCompleted = completePath(clientId);

            Path path = new Path();
            path.setClientId(clientId);
            path.setPathId(pathId);
            path.setStatus(Path.STATUS_INCOMPLETE);
            path.setType(type);
            path.setColor(color);
            path.setSize(size);
            path.setOffsetX(offsetX);
            path.setOffsetY(offsetY);
            path.setScale(scale);
            Start start = new Start();
            start.setX(startX);
            start.setY(startY);
            path.setStart(start);
            mPaths.add(path);

            PathChangedResult pathChangedResult = new PathChangedResult();
            pathChangedResult.setPathCompleted(pathCompleted);
            pathChangedResult.setPathAddOrUpdate(path);

            return pathChangedResult;
        }

        /**
         * Completes the first incomplete path of the client. The end point is the second point of
         * the last control or, with no controls, the start point. For example, controls ending at
         * (4,5) give end (4,5); no controls and start (1,2) give end (1,2).
         */
        public Path completePath(String clientId) {
            if (mPaths == null) {
                return null;
            }

            for (Path p : mPaths) {
                if (StringUtils.isEquals(p.getClientId(), clientId)
                        && p.getStatus() == Path.STATUS_INCOMPLETE) {
                    List<Control> completeControls = p.getControls();
                    if (completeControls != null && completeControls.size() > 0) {
                        Control control = completeControls.get(completeControls.size() - 1);
                        End end = new End();
                        end.setX(control.getX2());
                        end.setY(control.getY2());
                        p.setEnd(end);
                    } else {
                        // With no controls, the path is closed at its start point, so even a
                        // stroke made of one touch has an end.
                        Start start = p.getStart();

                        End end = new End();
                        end.setX(start.getX());
                        end.setY(start.getY());
                        p.setEnd(end);
                    }
                    p.setStatus(Path.STATUS_COMPLETED);

                    return p;
                }
            }

            return null;
        }

        /**
         * Sets the end point and the completed status on the matching incomplete path. If the path
         * is missing or already completed, an empty result is returned and nothing changes.
         */
        public PathChangedResult addPathEnd(String clientId, String pathId, float x, float y) {
            if (mPaths == null) {
                mPaths = new ArrayList<>();
            }

            PathChangedResult pathChangedResult = new PathChangedResult();

            Path path = findIncompletePath(clientId, pathId);
            if (path != null) {
                End end = new End();
                end.setX(x);
                end.setY(y);
                path.setEnd(end);
                path.setStatus(Path.STATUS_COMPLETED);

                pathChangedResult.setPathAddOrUpdate(path);
            }

            return pathChangedResult;
        }

        /**
         * Matches on client id, path id and the incomplete status together, so a completed path
         * with the same id is never returned.
         */
        public Path findIncompletePath(String clientId, String pathId) {
            if (mPaths == null) {
                return null;
            }

            for (Path p : mPaths) {
                if (StringUtils.isEquals(p.getClientId(), clientId)
                        && StringUtils.isEquals(p.getPathId(), pathId)
                        && p.getStatus() == Path.STATUS_INCOMPLETE) {
                    return p;
                }
            }

            return null;
        }

        /**
         * Appends a control segment to the matching incomplete path; completed or unknown paths
         * are left as they are.
         */
        public PathChangedResult addPathControl(String clientId, String pathId,
                                                float x1, float y1, float x2, float y2) {
            if (mPaths == null) {
                mPaths = new ArrayList<>();
            }

            PathChangedResult pathChangedResult = new PathChangedResult();

            Path path = findIncompletePath(clientId, pathId);
            if (path != null) {
                path.addControl(x1, y1, x2, y2);

                pathChangedResult.setPathAddOrUpdate(path);
            }

            return pathChangedResult;
        }
    }

    /**
     * One entry of the per-client sequence table: the last sequence stored for a client id.
     */
    public static class Message {
        @SerializedName("ci")
        private String mClientId;
        @SerializedName("se")
        private long mSequence;

        public String getClientId() {
            return mClientId;
        }

        public void setClientId(String clientId) {
            mClientId = clientId;
        }

        public long getSequence() {
            return mSequence;
        }

        public void setSequence(long sequence) {
            mSequence = sequence;
        }
    }

    /**
     * One stroke. While incomplete it has a start and controls; completion adds an end.
     */
    public static class Path {
        public static final int TYPE_BRUSH = 0;
        public static final int TYPE_ERASER = 1;
        public static final int TYPE_HIGH_LIGHT = 2;

        public static final int STATUS_COMPLETED = 0; // 已完成，这个状态下有 start、end、controls
        public static final int STATUS_INCOMPLETE = 1; // 未完成，这个状态下有 start、controls

        @SerializedName("pai")
        private String mPathId;
        @SerializedName("su")
        private int mStatus;
        @SerializedName("t")
        private int mType;
        @SerializedName("c")
        private String mColor;
        @SerializedName("s")
        private float mSize;
        @SerializedName("st")
        private Start mStart;
        @SerializedName("e")
        private End mEnd;
        @SerializedName("co")
        private List<Control> mControls;

        @SerializedName("ci")
        private String mClientId;

        /**
         * Transient view state copied from the start call; it is never serialized, and scale
         * defaults to 1.
         */
        private transient float mOffsetX;
        private transient float mOffsetY;
        private transient float mScale = 1;

        public String getClientId() {
            return mClientId;
        }

        public void setClientId(String clientId) {
            mClientId = clientId;
        }

        public String getPathId() {
            return mPathId;
        }

        public void setPathId(String pathId) {
            mPathId = pathId;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }

        public float getSize() {
            return mSize;
        }

        public void setSize(float size) {
            mSize = size;
        }

        public float getOffsetX() {
            return mOffsetX;
        }

        public void setOffsetX(float offsetX) {
            mOffsetX = offsetX;
        }

        public float getOffsetY() {
            return mOffsetY;
        }

        public void setOffsetY(float offsetY) {
            mOffsetY = offsetY;
        }

        public float getScale() {
            return mScale;
        }

        public void setScale(float scale) {
            mScale = scale;
        }

        public Start getStart() {
            return mStart;
        }

        public void setStart(Start start) {
            mStart = start;
        }

        public End getEnd() {
            return mEnd;
        }

        public void setEnd(End end) {
            mEnd = end;
        }

        public List<Control> getControls() {
            return mControls;
        }

        public void setControls(List<Control> controls) {
            mControls = controls;
        }

        /**
         * Creates the control list on first use and appends, so controls keep their arrival order;
         * completePath relies on the last one being the newest.
         */
        public void addControl(float x1, float y1, float x2, float y2) {
            if (mControls == null) {
                mControls = new ArrayList<>();
            }

            Control control = new Control();
            control.setX1(x1);
            control.setY1(y1);
            control.setX2(x2);
            control.setY2(y2);
            mControls.add(control);
        }
    }

    /**
     * Serialized starting point of a path.
     */
    public static class Start {
        @SerializedName("x")
        private float mX;
        @SerializedName("y")
        private float mY;

        public float getX() {
            return mX;
        }

        public void setX(float x) {
            mX = x;
        }

        public float getY() {
            return mY;
        }

        public void setY(float y) {
            mY = y;
        }
    }

    /**
     * One control segment of a path; its second point is used as the end when a path is completed
     * without an explicit end.
     */
    public static class Control {
        @SerializedName("x1")
        private float mX1;
        @SerializedName("y1")
        private float mY1;
        @SerializedName("x2")
        private float mX2;
        @SerializedName("y2")
        private float mY2;

        public float getX1() {
            return mX1;
        }

        public void setX1(float x1) {
            mX1 = x1;
        }

        public float getY1() {
            return mY1;
        }

        public void setY1(float y1) {
            mY1 = y1;
        }

        public float getX2() {
            return mX2;
        }

        public void setX2(float x2) {
            mX2 = x2;
        }

        public float getY2() {
            return mY2;
        }

        public void setY2(float y2) {
            mY2 = y2;
        }
    }

    /**
     * Serialized end point, set either by an end call or by completePath.
     */
    public static class End {
        @SerializedName("x")
        private float mX;
        @SerializedName("y")
        private float mY;

        public float getX() {
            return mX;
        }

        public void setX(float x) {
            mX = x;
        }

        public float getY() {
            return mY;
        }

        public void setY(float y) {
            mY = y;
        }
    }
}
