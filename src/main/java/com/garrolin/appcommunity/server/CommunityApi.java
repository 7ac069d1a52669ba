/*
 * Declares the community server endpoints as one interface. Each method names a relative server
 * path and a request class through @RequestType. Each takes its arguments as a single Map<String,
 * Object> and returns an l of ServerResult wrapping that endpoint's payload, such as a ListResult
 * page, an entity like BlogDetail or TagDetail, or NullResult. Methods whose path sits in f
 * receive the map through @u, and those whose path sits in o receive it through @retrofit2.t.a.
 * The interface holds no state and needs no call order, so each method stands alone.
 */
package com.garrolin.appcommunity.server;

import network.request.annotation.ApiService;
import network.request.annotation.RequestType;

import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.server.request.AddCollectionRequest;
import com.garrolin.appcommunity.server.request.AuthorListRequest;
import com.garrolin.appcommunity.server.request.AuthorRequest;
import com.garrolin.appcommunity.server.request.BlogCommentsRequest;
import com.garrolin.appcommunity.server.request.BlogDetailRequest;
import com.garrolin.appcommunity.server.request.BlogListRequest;
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest;
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest;
import com.garrolin.appcommunity.server.request.BlogReplyRequest;
import com.garrolin.appcommunity.server.request.BookRequest;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.CollectionBookRequest;
import com.garrolin.appcommunity.server.request.CollectionLikeRequest;
import com.garrolin.appcommunity.server.request.CollectionRequest;
import com.garrolin.appcommunity.server.request.CommentBlogRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.request.CreateTagRequest;
import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.appcommunity.server.request.ReplyRequest;
import com.garrolin.appcommunity.server.request.SortParamsRequest;
import com.garrolin.appcommunity.server.request.TagNovelRequest;
import com.garrolin.appcommunity.server.request.TagRequest;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogComment;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.CollectPageRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.SearchRequest;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.l;

import java.util.Map;

import retrofit2.t.f;
import retrofit2.t.o;
import retrofit2.t.u;

@ApiService
public interface CommunityApi {
  /**
   * 获取频道帖子列表
   */
  @RequestType(BlogListRequest.class)
  @f("apppost/getPostListByChannelId")
  l<ServerResult<BlogResult>> getChannelBlog(@u Map<String, Object> params);

  /**
   * 获取用户帖子列表
   */
  @RequestType(UserPageListRequest.class)
  @f("apppost/getPostListByUserId")
  l<ServerResult<ListResult<Blog>>> getUserBlog(@u Map<String, Object> params);

  /**
   * 用户信息
   */
  @RequestType(AuthorRequest.class)
  @f("user/home")
  l<ServerResult<UserPage>> authorPage(@u Map<String, Object> params);

  /**
   * 用户信息
   */
  @RequestType(UserPageRequest.class)
  @f("user/home")
  l<ServerResult<UserPage>> userPage(@u Map<String, Object> params);

  /**
   * 获取用户关注列表
   */
  @RequestType(UserPageListRequest.class)
  @f("att/getAttList")
  l<ServerResult<ListResult<UserPage>>> getFollow(@u Map<String, Object> params);

  /**
   * 获取用户粉丝
   */
  @RequestType(UserPageListRequest.class)
  @f("att/getFansList")
  l<ServerResult<ListResult<UserPage>>> getFans(@u Map<String, Object> params);

  /**
   * 取消关注
   */
  @RequestType(UserPageRequest.class)
  @o("att/cancel")
  l<ServerResult<NullResult>> removeFollow(@retrofit2.t.a Map<String, Object> params);

  /**
   * 关注
   */
  @RequestType(UserPageRequest.class)
  @o("att/attUser")
  l<ServerResult<NullResult>> followUser(@retrofit2.t.a Map<String, Object> params);

  /**
   * 获取帖子详情
   */
  @RequestType(BlogDetailRequest.class)
  @f("apppost/getApppostDetail")
  l<ServerResult<BlogDetail>> blogDetail(@u Map<String, Object> params);

  /**
   * 获取帖子详情
   */
  @RequestType(BlogMsgDetailRequest.class)
  @f("apppost/getApppostDetail")
  l<ServerResult<BlogDetail>> blogMsgDetail(@u Map<String, Object> params);

  /**
   * 获取回复
   */
  @RequestType(BlogReplyIdRequest.class)
  @f("reply/getReplyList")
  l<ServerResult<ListResult<BlogComment>>> getReply(@u Map<String, Object> params);

  /**
   * 获取回复
   */
  @RequestType(BlogReplyRequest.class)
  @f("reply/getReplyList")
  l<ServerResult<ListResult<BlogComment>>> getReplyByPage(@u Map<String, Object> params);

  /**
   * 获取评论
   */
  @RequestType(BlogCommentsRequest.class)
  @f("reply/getReplyListByPostId")
  l<ServerResult<ListResult<BlogComment>>> getComment(@u Map<String, Object> params);

  /**
   * 评论
   */
  @RequestType(CommentBlogRequest.class)
  @o("reply/replyComment")
  l<ServerResult<CommentResult>> commentBlog(@retrofit2.t.a Map<String, Object> params);

  /**
   * 删除评论
   */
  @RequestType(CommentRequest.class)
  @o("apppost/deletePostReply")
  l<ServerResult<NullResult>> deleteComment(@retrofit2.t.a Map<String, Object> params);

  /**
   * 举报
   */
  @RequestType(CommunityReportRequest.class)
  @o("apppost/reportPostReply")
  l<ServerResult<NullResult>> report(@retrofit2.t.a Map<String, Object> params);

  /**
   * 发布
   */
  @RequestType(PublishRequest.class)
  @o("apppost/publish")
  l<ServerResult<PostResult>> publish(@retrofit2.t.a Map<String, Object> params);

  /**
   * 置顶
   */
  @RequestType(ReplyRequest.class)
  @o("reply/top")
  l<ServerResult<NullResult>> setTop(@retrofit2.t.a Map<String, Object> params);

  /**
   * 取消置顶
   */
  @RequestType(ReplyRequest.class)
  @o("reply/cancelTop")
  l<ServerResult<NullResult>> removeTop(@retrofit2.t.a Map<String, Object> params);

  /**
   * 获取我的收藏夹列表
   */
  @RequestType(CollectPageRequest.class)
  @f("booklist/getMyBooklist")
  l<ServerResult<ListResult<CollectionList>>> getCollection(@u Map<String, Object> params);

  /**
   * 增加收藏
   */
  @RequestType(AddCollectionRequest.class)
  @o("booklist/addBooklist")
  l<ServerResult<NullResult>> newCollection(@retrofit2.t.a Map<String, Object> params);

  /**
   * 收藏
   */
  @RequestType(CollectionRequest.class)
  @o("booklist/collect")
  l<ServerResult<NullResult>> collect(@retrofit2.t.a Map<String, Object> params);

  /**
   * 取消收藏
   */
  @RequestType(CollectionRequest.class)
  @o("booklist/cancelCollect")
  l<ServerResult<NullResult>> cancelCollect(@retrofit2.t.a Map<String, Object> params);

  /**
   * 喜欢收藏夹
   */
  @RequestType(CollectionLikeRequest.class)
  @o("booklist/like")
  l<ServerResult<NullResult>> likeCollection(@retrofit2.t.a Map<String, Object> params);

  /**
   * 收藏夹详情
   */
  @RequestType(CollectionRequest.class)
  @f("booklist/getBooklistDetail")
  l<ServerResult<CollectionList>> collectionDetail(@u Map<String, Object> params);

  /**
   * 获取消息收藏夹详情
   */
  @RequestType(BlogMsgDetailRequest.class)
  @f("booklist/getBooklistDetail")
  l<ServerResult<CollectionList>> collectionNoticeDetail(@u Map<String, Object> params);

  /**
   * 删除收藏夹
   */
  @RequestType(CollectionRequest.class)
  @o("booklist/delBooklist")
  l<ServerResult<NullResult>> delCollection(@retrofit2.t.a Map<String, Object> params);

  /**
   * 收藏夹列表
   */
  @RequestType(SortParamsRequest.class)
  @f("booklist/getBooklistListByParams")
  l<ServerResult<ListResult<CollectionList>>> getCollections(@u Map<String, Object> params);

  /**
   * 收藏夹列表
   */
  @RequestType(UserPageListRequest.class)
  @f("booklist/getBooklistListByParams")
  l<ServerResult<ListResult<CollectionList>>> getCollectionParams(@u Map<String, Object> params);

  /**
   * 添加收藏夹作品
   */
  @RequestType(CollectionBookRequest.class)
  @o("booklist/like")
  l<ServerResult<NullResult>> likeCollectionNovel(@retrofit2.t.a Map<String, Object> params);

  /**
   * 移除收藏夹作品
   */
  @RequestType(CollectionBookRequest.class)
  @o("booklist/cancelLike")
  l<ServerResult<NullResult>> unlikeCollectionNovel(@retrofit2.t.a Map<String, Object> params);

  /**
   * 搜索话题
   */
  @RequestType(SearchRequest.class)
  @f("tag/search")
  l<ServerResult<ListResult<TagItem>>> searchTag(@u Map<String, Object> params);

  /**
   * 获取话题详情
   */
  @RequestType(TagRequest.class)
  @f("circle/getTagDetail")
  l<ServerResult<TagDetail>> getTagDetail(@u Map<String, Object> params);

  /**
   * 获取书圈介绍
   */
  @RequestType(BookRequest.class)
  @f("circle/getBookCircleDetail")
  l<ServerResult<CircleDetail>> getCircleDetail(@u Map<String, Object> params);

  /**
   * 获取关注话题
   */
  @RequestType(UserPageListRequest.class)
  @f("attention/getUserAttentionList")
  l<ServerResult<ListResult<TagCircle>>> getFollowTag(@u Map<String, Object> params);

  /**
   * 关注
   */
  @RequestType(CircleFollowRequest.class)
  @o("attention/addOrCancel")
  l<ServerResult<NullResult>> followCircle(@retrofit2.t.a Map<String, Object> params);

  /**
   * 根据话题获取作品列表
   */
  @RequestType(TagNovelRequest.class)
  @f("book/getBookListByTagId")
  l<ServerResult<ListResult<NovelFrame>>> getTagNovel(@u Map<String, Object> params);

  /**
   * 根据作者id获取作品列表
   */
  @RequestType(AuthorListRequest.class)
  @f("book/getBookListByAuthorId")
  l<ServerResult<ListResult<NovelFrame>>> authorNovel(@u Map<String, Object> params);

  /**
   * 获取小说作品
   */
  @RequestType(SearchRequest.class)
  @f("book/searchBookList")
  l<ServerResult<SearchListResult>> searchNovel(@u Map<String, Object> params);

  /**
   * 添加话题
   */
  @RequestType(CreateTagRequest.class)
  @o("tag/addTag")
  l<ServerResult<NullResult>> createTag(@retrofit2.t.a Map<String, Object> params);

  /**
   * 获取用户的勋章数据
   */
  @RequestType(UserPageRequest.class)
  @f("medal/getMedalList")
  l<ServerResult<ListResult<MedalInfo>>> userMedal(@u Map<String, Object> params);

  /**
   * 获取书架列表
   */
  @RequestType(PageRequest.class)
  @f("bookrack/getUserBookRackList")
  l<ServerResult<ShellListResult>> getShell(@u Map<String, Object> params);

  /**
   * 获取用户书架列表
   */
  @RequestType(UserPageListRequest.class)
  @f("bookrack/getRackListByUser")
  l<ServerResult<ListResult<NovelFrame>>> getUserShell(@u Map<String, Object> params);

  /**
   * 是否被禁言
   */
  @RequestType(BookRequest.class)
  @f("apppost/isMute")
  l<ServerResult<BanResult>> isBan(@u Map<String, Object> params);

  /**
   * 获取频道列表
   */
  @f("postchannel/getChannelList")
  l<ServerResult<ListResult<CommunityChannel>>> getChannel(@u Map<String, Object> params);
}
