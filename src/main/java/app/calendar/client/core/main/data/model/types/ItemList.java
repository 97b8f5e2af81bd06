package app.calendar.client.core.main.data.model.types;

/**
 * 项目列表
 */
public interface ItemList<T> {
    /**
     * @return 项目总数量
     */
    int getItemsCount();

    /**
     * @param index 指定的项目索引号
     * @return 指定索引号的项目
     */
    T getItem(int index);

    /**
     * @param item 指定项目
     * @return 指定项目的索引号
     */
    int indexOf(T item);
}
